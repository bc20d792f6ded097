/* Stand-in for the ad SDK's loaded interstitial (the InterstitialAd that loading delivers): shows a plain dialog with "Ad" and a close button; closing it calls the full-screen callback's onAdClosed. */
package app.loader;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callback.SplashCallback;

public class LoadedAd extends InterstitialAd {
    public SplashCallback callback;

    @Override
    public void setCallback(SplashCallback callback) {
        this.callback = callback;
    }

    /**
     * Unlike the Mobile Ads interstitial, which opens a full-screen ad activity, this stub opens a
     * plain dialog, and any dismissal, the back key included, calls onAdClosed.
     */
    @Override
    public void show(Activity activity) {
        final Dialog dialog = new Dialog(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(activity);
        text.setText("Ad");
        layout.addView(text);
        Button close = new Button(activity);
        close.setText("Fechar");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        layout.addView(close);
        dialog.setContentView(layout);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (callback != null) {
                    callback.onAdClosed();
                }
            }
        });
        dialog.show();
    }
}
