/* Stand-in for the ad SDK's generic ad load callback (T: the ad type): the loader calls onLoaded with the ad, or onLoadError. */
package com.google.android.gms.ads;

import app.callback.LoadError;

public abstract class AdLoadCallback<T> {
    public void onLoadError(LoadError error) {
    }

    public void onLoaded(Object ad) {
    }
}
