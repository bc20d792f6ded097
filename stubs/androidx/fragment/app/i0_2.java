/*
 * Stand-in for an obfuscated internal of the shipped fragment library that PluginHostActivity
 * reads: the plug-in class name (o) and the host activity (q). No plug-in is configured here, so
 * the class name is null.
 */
package androidx.fragment.app;

import android.app.Activity;

public class i0_2 {
    public Object o;
    public Object q;

    public i0_2(Activity activity) {
        this.q = activity;
    }
}
