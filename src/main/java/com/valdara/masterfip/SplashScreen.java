/*
 * Shows the splash screen and decides where the app goes next. On the first launch it clears the
 * first-access flag and opens the introduction; otherwise it connects to billing. When billing is
 * ready, onSetupFinished turns ads off and moves on at once if the ad-removal product is owned, or
 * else turns ads on and starts an interstitial load plus a timer. onPause cancels that timer and
 * marks the screen paused, and onResume then shows a loaded interstitial or moves on. Moving on
 * opens the link from the launching intent, or else the main screen.
 */
package com.valdara.masterfip;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import app.billing.BillingManager;
import app.billing.ListenerHolder;
import app.ui.SplashLoadListener;
import app.ui.SplashTimerTask;

import com.valdara.masterfip.introducao.IntroActivity;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Timer;

public class SplashScreen extends AppCompatActivity implements ListenerHolder.PurchaseListener {

    public static final int DEFAULT_CODE = 0;

    // Milissegundos que a tela inicial ficará sendo exibida antes de seguir
    public int splashDelay = 16000;

    // Salvar comportamentos especiais (como pause)
    public Boolean wasPaused = false;

    public BillingManager billing;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        // Inscrever no tópico do Firebase
        FirebaseMessaging.getInstance().subscribeToTopic("com.valdara.masterfip");

        androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.hide();
        }

        // The flag defaults to true, so a fresh install counts as a first run; it is written false
        // right away so only the first launch sees the introduction.
        Boolean isFirstRun = MyApplication.context.getSharedPreferences("MASTERFIPE_ACESSO", Context.MODE_PRIVATE)
                .getBoolean("PRIMEIRO_ACESSO", true);
        if (isFirstRun) {
            SharedPreferences.Editor prefsEditor = MyApplication.context.getSharedPreferences("MASTERFIPE_ACESSO", Context.MODE_PRIVATE).edit();
            prefsEditor.putBoolean("PRIMEIRO_ACESSO", false);
            prefsEditor.apply();
        }

        // The first-run path starts no billing, timer or ad, and this activity stays open beneath
        // the introduction.
        if (isFirstRun) startActivity(new Intent(getApplicationContext(), IntroActivity.class));
        else {
            billing = new BillingManager(this, this);
            billing.startConnection();
        }
    }

    @Override
    public void onSetupFinished() {
        try {
            // Any exception from the purchase check falls back to showing ads, the same as not
            // owning the product.
            if (billing.isPurchased("remover_propaganda_definitivo")) {
                MyApplication.adsEnabled = false;
                openNextScreen();
            } else {
                MyApplication.adsEnabled = true;
                init();
            }
        } catch (Exception e) {
            Log.e("SplashScreen", "Falha ao verificar o sistema de compras", e);
            MyApplication.adsEnabled = true;
            init();
        }
    }

    public InterstitialAd interstitialAd;
    public final void init() {
        // CARREGAR A PROPAGANDA ANTES DE EXIBIR
        AdRequest.Builder options = new AdRequest.Builder();
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", new AdRequest(options), new SplashLoadListener(this));

        splashTimer = new Timer();
        // After splashDelay ms (16000 by default) SplashTimerTask runs with this activity; a pause
        // before then cancels it.
        splashTimer.schedule(new SplashTimerTask(SplashScreen.this), splashDelay);
    }

    @Override
    public void onError(int errorCode) { }

    @Override
    public void onAcknowledged() { }

    public Timer splashTimer;

    public final boolean hasDeepLink() {
        Intent intent = getIntent();
        if (intent != null) {
            String url = intent.getStringExtra("link");
            // Only a link that starts with http counts; a missing extra or any other scheme sends
            // the user to the main screen.
            return url != null && url.startsWith("http");
        }
        return false;
    }

    public final void openNextScreen() {
        if (hasDeepLink()) openDeepLink();
        else openMainScreen();
    }

    public final void openDeepLink() {
        // Both open methods do nothing while the window is not shown, so a call made while the
        // activity is hidden leaves it in place.
        if (getWindow().getDecorView().isShown()) {
            String url = getIntent().getStringExtra("link");
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            finish();
        }
    }

    public final void openMainScreen() {
        if (getWindow().getDecorView().isShown()) {
            if (!hasDeepLink()) {
                startActivity(new Intent(SplashScreen.this, MainActivity.class));
                finish();
            }
        }
    }

    @Override
    public void onPause() {
        // A cancelled Timer cannot schedule again, so after a resume this timer no longer fires
        // and moving on relies on onResume.
        if (splashTimer != null) splashTimer.cancel();
        wasPaused = true;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            // Without an ad, returning from a pause moves on at once instead of waiting for the
            // cancelled timer.
            if (wasPaused) openNextScreen();
        }
    }
}
