/* Stand-in for the ad SDK's flag list: only the H5 event function, which the stand-in leaves unset. */
package adsdk;

public final class AdFlags {
    public static final Flag<String> H5_EVENT_FUNCTION = new Flag<>(null);
}
