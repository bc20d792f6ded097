/*
 * Walks the launch sequence screen by screen and prints each screen's visible text, asserting
 * nothing. It follows the intents the app starts: splash, intro, splash again, main, the dialog on
 * main whose positive button leads to the table update screen, then main once more, where it
 * prints tab titles and visible text. The finally block calls AppHost.stop() even when a step
 * throws.
 */
package com.valdara.masterfip;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.valdara.masterfip.introducao.IntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app under Robolectric from its launcher, with the Play Store and the price server
 * stand-ins, walks it to the main screen and prints what each screen shows. Run it with
 * `mvn -q test -Dtest=StartApp` (README).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so the decor view is laid
        // out before its texts are read.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        StringBuilder shown = new StringBuilder();
        texts(activity.getWindow().getDecorView(), shown);
        System.out.println("== " + type.getSimpleName() + ":" + shown);
        return activity;
    }

    private static void texts(View view, StringBuilder shown) {
        // isShown() is false when the view or any ancestor is hidden, so one check here prunes the
        // whole hidden subtree.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces so each screen prints on a single line.
            shown.append(" [").append(((TextView) view).getText().toString().replace('\n', ' ')).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), shown);
        }
    }

    private static View withText(View view, String text) {
        // Returns the first view in depth-first order whose text equals text exactly, or null;
        // contentEquals compares against the CharSequence without converting it.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void run() throws Exception {
        AppHost.start(true);
        try {
            open(SplashScreen.class, null);
            IntroActivity intro = open(IntroActivity.class, AppHost.next());
            AppHost.click(withText(intro.getWindow().getDecorView(), "PRONTO"));
            SplashScreen splash = open(SplashScreen.class, AppHost.next());
            // The splash screen must have its interstitial before the run goes on to the main
            // screen.
            AppHost.waitFor(() -> splash.interstitialAd != null);
            System.out.println("== billing check: ads " + (MyApplication.adsEnabled ? "on (not bought)" : "off"));
            MainActivity main = open(MainActivity.class, AppHost.next());
            AlertDialog thanks = ShadowAlertDialog.getLatestAlertDialog();
            System.out.println("== dialog: " + shadowOf(thanks).getTitle() + " - " + shadowOf(thanks).getMessage());
            AppHost.click(thanks.getButton(DialogInterface.BUTTON_POSITIVE));
            AtualizarTabelaActivity update = open(AtualizarTabelaActivity.class, AppHost.next());
            // The update screen's next intent is only read after it finishes, so the wait keeps
            // the walk in order.
            AppHost.waitFor(update::isFinishing);
            main = open(MainActivity.class, AppHost.next());
            AppHost.settle();
            TabLayout tabs = main.findViewById(R.id.tab_layout);
            StringBuilder titles = new StringBuilder();
            for (int i = 0; i < tabs.getTabCount(); i++) titles.append(" [").append(tabs.getTabAt(i).getText()).append(']');
            System.out.println("== main screen tabs:" + titles);
            StringBuilder shown = new StringBuilder();
            texts(main.getWindow().getDecorView(), shown);
            System.out.println("== main screen:" + shown);
        } finally {
            AppHost.stop();
        }
    }
}
