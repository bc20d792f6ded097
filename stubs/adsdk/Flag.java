/* Stand-in for the ad SDK's typed flag: holds its value. */
package adsdk;

public final class Flag<T> {
    public final T value;

    public Flag(T value) {
        this.value = value;
    }
}
