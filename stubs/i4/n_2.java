/* Stand-in for the script engine's obfuscated value: f is its number, j its text. */
package i4;

public interface n_2 {
    Double f();

    String j();
}
