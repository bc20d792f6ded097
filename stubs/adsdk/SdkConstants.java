/* Stand-in for the media player's constants: the default (all zero) uuid. */
package adsdk;

import java.util.UUID;

public final class SdkConstants {
    public static final UUID DEFAULT_UUID = new UUID(0L, 0L);
}
