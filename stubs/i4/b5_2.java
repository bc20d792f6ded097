/* Stand-in for the SDK's obfuscated supplier: zza gives the value. */
package i4;

public interface b5_2<T> {
    T zza();
}
