/* Stand-in for the SDK's package manager wrapper: of gives the context's PackageManager. */
package app.packageinfo;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageInfoUtil {
    public static PackageManager of(Context context) {
        return context.getPackageManager();
    }
}
