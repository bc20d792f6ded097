/* Stand-in for the SDK's obfuscated extension schema. */
package i4;

public abstract class y5_2<T> {
}
