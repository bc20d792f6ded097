/* Stand-in for the ad SDK's obfuscated view tracker handed the shown ad view. */
package com.google.android.gms.internal.ads;

import android.view.View;

public interface y2_2 {
    void Q(View view);
}
