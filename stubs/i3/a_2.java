/* Stand-in for the ad SDK's interstitial: loading always succeeds with a placeholder (an app.loader.LoadedAd), delivered on the main looper; showing it opens a plain dialog. */
package i3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.callback.SplashCallback;
import app.loader.LoadedAd;

public abstract class a_2 {
    public static void a(Context context, String adUnitId, a3.e_2 request, final b_2 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onLoaded(new LoadedAd());
            }
        });
    }

    public abstract void setCallback(SplashCallback callback);

    public abstract void show(Activity activity);
}
