/* Stand-in for the ad SDK's generic ad load callback (T: the ad type): the loader calls onLoaded with the ad, or onLoadError. */
package a3;

import app.callback.LoadError;

public abstract class c_2<T> {
    public void onLoadError(LoadError error) {
    }

    public void onLoaded(Object ad) {
    }
}
