package com.valdara.masterfip;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.firebase.provider.FirebaseInitProvider;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import ads.AdsHolder;
import app.billing.BillingManager;
import app.renlera.FipeDatabase;
import app.renlera.FipeDatabaseTest;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import server.PriceServer;
import store.StoreInstaller;

/**
 * What the device and the outside world give the app: the Play Store, Firebase's init provider,
 * the price server, and a fresh local base.
 */
public final class AppHost {

    public static PriceServer server;

    /** Starts the host parts; the server only when asked for. */
    public static void start(boolean withServer) throws Exception {
        StoreInstaller.install(RuntimeEnvironment.getApplication());
        BillingManager.billingClient = null;
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.valdara.masterfip.firebaseinitprovider");
        FipeDatabase.helper = null;
        FipeDatabase.readableDb = null;
        FipeDatabase.writableDb = null;
        MyApplication.adsEnabled = true;
        AdsHolder.interstitial = null;
        if (withServer) {
            server = PriceServer.start();
        } else {
            // nothing listens there: every request fails at once, as offline
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", "9");
        }
    }

    public static void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Marks the intro and the first download as done, as after the first runs. */
    public static void pastFirstRuns() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("MASTERFIPE_ACESSO", Context.MODE_PRIVATE).edit().putBoolean("PRIMEIRO_ACESSO", false).commit();
        context.getSharedPreferences("PRIMEIRO_ACESSO", Context.MODE_PRIVATE).edit().putBoolean("PRIMEIRO", false).commit();
    }

    /** The main screen of a later run, offline, over the filled base. */
    public static ActivityController<MainActivity> openMain() throws Exception {
        start(false);
        pastFirstRuns();
        filledBase();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return main;
    }

    /** A base with the rows of FipeDatabaseTest and reference table 278, as a finished download leaves it. */
    public static void filledBase() {
        FipeDatabaseTest.fillBase();
        android.content.ContentValues table = new android.content.ContentValues();
        table.put("tare_id", 278);
        FipeDatabase.getWritableDb().insert("tabela_referencia", null, table);
    }

    /** Picks a spinner row as a finger would, and lets the selection and its loads run. */
    public static void choose(android.widget.Spinner spinner, int position) throws InterruptedException {
        spinner.setSelection(position);
        settle();
    }

    /** Lets the main looper and the short background loads run for a moment. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
    }

    /** The activity the app asked to start last, taken off the queue. */
    public static android.content.Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The row ids (ano_modelo _id) that a result list shows. */
    public static java.util.List<String> ids(android.widget.ListView list) {
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) ids.add(String.valueOf(list.getAdapter().getItemId(i)));
        return ids;
    }

    /** Clicks like a finger: the click's messages run on the main looper. */
    public static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (background tasks post their results there). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }
}
