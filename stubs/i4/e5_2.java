/* Stand-in for the SDK's obfuscated supplier of one given instance. */
package i4;

public final class e5_2<T> implements b5_2<T> {
    private final T instance;

    public e5_2(T instance) {
        this.instance = instance;
    }

    @Override
    public T zza() {
        return instance;
    }
}
