/* Stand-in for the ad SDK's device info: the device's API level. */
package adsdk;

import android.os.Build;

public final class DeviceInfo {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
