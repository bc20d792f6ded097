/*
 * Runs the app's start paths against AppHost's simulated device, with the price server started
 * before each test and stopped after it. Tests set the first-run preferences through AppHost,
 * build the splash, main or update screen, and then read which activity was asked to start next
 * and which dialog was raised. Waiting goes through AppHost.waitFor, because downloads and checks
 * finish on background threads and post back to the main looper. Tests that need failing requests
 * stop the server first.
 */
package com.valdara.masterfip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.valdara.masterfip.introducao.IntroActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.renlera.FipeDatabase;
import app.renlera.UpdateDownloadTask;
import com.valdara.masterfip.appVersao.DetectorVersao;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start(true);
    }

    @After
    public void tearDown() {
        AppHost.stop();
    }

    @Test
    public void firstRunOpensTheIntro() {
        // Without pastFirstRuns the preferences still mark a first run, so the splash sends the
        // user to the intro.
        Robolectric.buildActivity(SplashScreen.class).setup();
        assertEquals(IntroActivity.class.getName(), AppHost.next().getComponent().getClassName());
    }

    @Test
    public void laterRunPassesTheBillingCheckUnpaidAndReachesMain() throws Exception {
        AppHost.pastFirstRuns();
        AppHost.filledBase();
        // Ads are switched off first, so finding them on again shows that the billing check found
        // no purchase and enabled them.
        MyApplication.adsEnabled = false;
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The splash's interstitial being set is the sign that the check has finished.
        AppHost.waitFor(() -> splash.interstitialAd != null);
        assertTrue(MyApplication.adsEnabled);
        assertEquals(MainActivity.class.getName(), AppHost.next().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstAccessDownloadsTheBaseAndOpensMain() throws Exception {
        AppHost.pastFirstRuns();
        // Only the download flag is set back to first access; the intro flag stays done.
        RuntimeEnvironment.getApplication().getSharedPreferences("PRIMEIRO_ACESSO", Context.MODE_PRIVATE).edit().putBoolean("PRIMEIRO", true).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog thanks = ShadowAlertDialog.getLatestAlertDialog();
        // Accepting the thanks dialog asks for the update screen, which is then built from that
        // same intent.
        AppHost.click(thanks.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent update = AppHost.next();
        assertEquals(AtualizarTabelaActivity.class.getName(), update.getComponent().getClassName());

        AtualizarTabelaActivity screen = Robolectric.buildActivity(AtualizarTabelaActivity.class, update).setup().get();
        AppHost.waitFor(screen::isFinishing);
        assertEquals(MainActivity.class.getName(), AppHost.next().getComponent().getClassName());
        assertEquals(278, FipeDatabase.getReferenceTableId());
        // Reference table 278 and three car brands come from the server's data, and the
        // first-access flag is now false.
        assertEquals(3, FipeDatabase.getMarcasByTipo("carro").getCount());
        assertEquals(false, screen.getSharedPreferences("PRIMEIRO_ACESSO", Context.MODE_PRIVATE).getBoolean("PRIMEIRO", true));

        // a screen that is already finishing still downloads the base and opens main
        new UpdateDownloadTask(screen).execute();
        AppHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), AppHost.next().getComponent().getClassName());
    }

    @Test
    public void aFailedDownloadLeavesTheFirstAccessToDoAndTheBaseFree() throws Exception {
        // With the server stopped, the download fails.
        AppHost.stop();
        AppHost.pastFirstRuns();
        SharedPreferences first = RuntimeEnvironment.getApplication().getSharedPreferences("PRIMEIRO_ACESSO", Context.MODE_PRIVATE);
        first.edit().putBoolean("PRIMEIRO", true).commit();
        AtualizarTabelaActivity screen = Robolectric.buildActivity(AtualizarTabelaActivity.class).setup().get();
        AppHost.waitFor(screen::isFinishing);
        assertEquals(MainActivity.class.getName(), AppHost.next().getComponent().getClassName());
        // The flag stays true, so the next start tries the download again, and main is still
        // opened.
        assertTrue(first.getBoolean("PRIMEIRO", false));
        // the failed load's transaction is over, so another thread can read the base
        assertEquals(0, (int) Executors.newSingleThreadExecutor().submit(FipeDatabase::getReferenceTableId).get(10, TimeUnit.SECONDS));
    }

    @Test
    public void newerTableOrVersionOnTheServer() throws Exception {
        AppHost.pastFirstRuns();
        // The server announces a newer version than the app's.
        AppHost.server.versionCode = 93;
        AppHost.server.versionName = "2.3.0";
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AppHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // the empty base is older than the server's table
        assertEquals(AtualizarTabelaActivity.class.getName(), AppHost.next().getComponent().getClassName());
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Versão nova (2.3.0)", shadowOf(update).getTitle().toString());
        // Accepting the version dialog opens the store page for the app's package.
        AppHost.click(update.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("market://details?id=com.valdara.masterfip", AppHost.next().getDataString());

        // a reply that comes after the screen has been left shows no dialog
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        DetectorVersao.check(main.get());
        shadowOf(Looper.getMainLooper()).idle();
        // The newest dialog is still the version dialog, so the repeated check showed none.
        assertSame(update, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void offlineWithAnEmptyBaseShowsTheConnectionDialog() throws Exception {
        AppHost.stop();
        AppHost.pastFirstRuns();
        // Offline with an empty base, main shows the connection failure dialog, and accepting it
        // closes main.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AppHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offline = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Falha na conexão", shadowOf(offline).getTitle().toString());
        AppHost.click(offline.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(main.get().isFinishing());
    }
}
