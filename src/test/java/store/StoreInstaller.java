/*
 * Makes the billing bind intent resolvable on the Robolectric device and answers it with
 * PlayStoreService's binder. It registers a ResolveInfo for the bind action in the vending
 * package, then maps that component name to the binder returned by a PlayStoreService built by
 * Robolectric, so install must run before the app binds.
 */
package store;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/** Installs the store stand-in into the Robolectric device, as a phone has the Play Store. */
public final class StoreInstaller {
    public static void install(Application app) {
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.android.vending";
        info.serviceInfo.name = PlayStoreService.class.getName();
        Shadows.shadowOf(app.getPackageManager()).addResolveInfoForIntent(bind, info);
        ComponentName name = new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(name, Robolectric.setupService(PlayStoreService.class).onBind(bind));
    }
}
