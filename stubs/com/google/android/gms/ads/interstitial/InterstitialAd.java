/* Stand-in for the ad SDK's interstitial: loading always succeeds with a placeholder (an app.loader.LoadedAd), delivered on the main looper; showing it opens a plain dialog. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.callback.SplashCallback;
import app.loader.LoadedAd;

import com.google.android.gms.ads.AdRequest;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, final InterstitialAdLoadCallback callback) {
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
