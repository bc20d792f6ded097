/*
 * Drives the main screen, opened offline over a filled base by AppHost.openMain in setUp, to check
 * the banner anchors and the drawer's more-apps confirmation. askMoreApps fires the drawer item
 * through the navigation menu and returns the newest alert dialog, so each call reads the
 * confirmation it just raised. The dialog checks compare against ShadowDialog's latest dialog: if
 * it is still the confirmation, nothing else was shown; if it changed, the interstitial appeared.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.LinearLayout;

import com.google.android.material.navigation.NavigationView;
import com.valdara.masterfip.AppHost;
import com.valdara.masterfip.MainActivity;
import com.valdara.masterfip.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Banner placeholders in the tab anchors, and the "more apps" drawer item's confirmation. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        controller = AppHost.openMain();
    }

    private AlertDialog askMoreApps() {
        NavigationView nav = controller.get().findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_mais_app, 0);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void bannersOnceAndConfirmShowsTheInterstitialCancelDoesNot() {
        // Pausing and resuming runs onResume a second time; each anchor still holding exactly one
        // child shows that no second banner is added.
        controller.pause().resume();
        for (int id : new int[] {R.id.ll_banner_anchor_aba_filtro, R.id.ll_banner_anchor_aba_classica, R.id.ll_banner_anchor_aba_favoritos}) {
            assertEquals(1, ((LinearLayout) controller.get().findViewById(id)).getChildCount());
        }

        AlertDialog ask = askMoreApps();
        // Cancel closes the confirmation and leaves it as the latest dialog, so no interstitial
        // was shown.
        AppHost.click(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(ask.isShowing());
        assertSame(ask, ShadowDialog.getLatestDialog());

        ask = askMoreApps();
        AppHost.click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(ask.isShowing());
        Dialog ad = ShadowDialog.getLatestDialog();
        assertNotSame(ask, ad);
        assertTrue(ad.isShowing());
    }

    @Test
    public void confirmBeforeTheHandleExistsOnlyLogs() {
        // With the ad manager's handle cleared, confirming only shows the toast below and opens no
        // further dialog.
        controller.get().adManager.taskHandle = null;
        AlertDialog ask = askMoreApps();
        AppHost.click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("Não carregado ainda!", ShadowToast.getTextOfLatestToast());
        assertSame(ask, ShadowDialog.getLatestDialog());
    }
}
