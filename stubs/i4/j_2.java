/* Stand-in for the script engine's obfuscated text-like value, which ADD concatenates. */
package i4;

public abstract class j_2 implements n_2 {
}
