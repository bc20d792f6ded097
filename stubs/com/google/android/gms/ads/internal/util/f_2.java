/* Stand-in for the ad SDK's obfuscated settings store: the lock a, the runnables c run on change, the editor g_3 and the app settings l. */
package com.google.android.gms.ads.internal.util;

import android.content.SharedPreferences;

import adsdk.AppSettings;

import java.util.ArrayList;
import java.util.List;

public final class f_2 {
    public final Object a = new Object();
    public final List<Runnable> c = new ArrayList<>();
    public SharedPreferences.Editor g_3;
    public AppSettings l = new AppSettings(null, 0L);

    public void l() {
    }

    public void m() {
    }
}
