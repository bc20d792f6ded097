/*
 * Robolectric tests for what the main screen reaches outside its tabs: the toolbar search and
 * remove-ads items, the drawer's about and remove-ads entries, the rating dialog, and
 * notifications built from push messages. setUp opens MainActivity through AppHost, and drawer()
 * fires a drawer item by id, then idles the main looper so its dialog or intent exists before
 * assertions. push() feeds key and value pairs to the messaging service and returns the
 * notification it posts, and opens() reads the intent that notification's content PendingIntent
 * would start.
 */
package com.valdara.masterfip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.dialog.RatingDialog;
import app.ui.LayoutInflaterProvider;
import store.PlayStoreService;

@RunWith(RobolectricTestRunner.class)
public class ToolbarDrawerTest {

    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        controller = AppHost.openMain();
    }

    private void drawer(int item) {
        NavigationView nav = controller.get().findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(item, 0);
        // Idling runs work the item posted to the main looper, such as showing a dialog.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void textSearchFiltersTheWholeBase() throws Exception {
        shadowOf(controller.get()).clickMenuItem(R.id.as_action_search);
        Intent search = AppHost.next();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // without a query the whole base is listed, and again once the box is cleared
        SearchActivity plain = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
        ListView all = plain.findViewById(R.id.list_group);
        AppHost.waitFor(() -> all.getAdapter() != null && plain.searchView != null);
        // With no query the whole base is five rows; "fiat" narrows it to one and an empty box
        // restores all five.
        assertEquals(5, all.getAdapter().getCount());
        plain.searchView.setQuery("fiat", false);
        AppHost.waitFor(() -> all.getAdapter().getCount() == 1);
        plain.searchView.setQuery("", false);
        AppHost.waitFor(() -> all.getAdapter().getCount() == 5);
        assertEquals(5, all.getAdapter().getCount());

        // busca_externa preloads the query, so the list starts with the two matches for "gol 2012"
        // and clearing the box returns to those two rather than the whole base.
        search.putExtra("busca_externa", "gol 2012");
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
        ListView list = screen.findViewById(R.id.list_group);
        AppHost.waitFor(() -> list.getAdapter() != null && screen.searchView != null);
        assertEquals(List.of("100", "110"), AppHost.ids(list));
        // The anchor must hold exactly one banner child.
        assertEquals(1, ((LinearLayout) screen.findViewById(R.id.ll_banner_anchor)).getChildCount());

        screen.searchView.setQuery("fiat flex", false);
        AppHost.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(List.of("200"), AppHost.ids(list));
        screen.searchView.setQuery("", false);
        AppHost.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(List.of("100", "110"), AppHost.ids(list));
    }

    @Test
    public void removeAdsUnpaidKeepsAdsAndABoughtProductTurnsThemOff() throws Exception {
        shadowOf(controller.get()).clickMenuItem(R.id.as_action_remove_propaganda);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Remover propagandas!", shadowOf(offer).getTitle().toString());
        // Accepting the offer with no purchase made leaves adsEnabled on.
        AppHost.click(offer.getButton(DialogInterface.BUTTON_POSITIVE));
        AppHost.settle();
        assertTrue(MyApplication.adsEnabled);

        // With the product bought, the drawer's remove-ads flow turns adsEnabled off
        // asynchronously, hence the wait.
        PlayStoreService.buy("remover_propaganda_definitivo");
        drawer(R.id.nav_remove_propaganda);
        AppHost.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        AppHost.waitFor(() -> !MyApplication.adsEnabled);
        assertFalse(MyApplication.adsEnabled);

        // After recreation both remove-ads menu items must be hidden and the classic tab's banner
        // anchor empty.
        controller.recreate();
        AppHost.settle();
        NavigationView nav = controller.get().findViewById(R.id.nav_view);
        assertFalse(nav.getMenu().findItem(R.id.nav_remove_propaganda).isVisible());
        assertFalse(controller.get().optionsMenu.findItem(R.id.as_action_remove_propaganda).isVisible());
        assertEquals(0, ((LinearLayout) controller.get().findViewById(R.id.ll_banner_anchor_aba_classica)).getChildCount());
    }

    @Test
    public void aboutDialogMailsSuggestionsAndErrors() throws Exception {
        drawer(R.id.nav_sobre);
        android.app.Dialog about = ShadowDialog.getLatestDialog();
        assertEquals("v2.2.10", ((TextView) about.findViewById(R.id.tv_versao)).getText().toString());
        // Each button starts a chooser whose wrapped intent carries a subject tagged by kind,
        // suggestion or error.
        AppHost.click(about.findViewById(R.id.bt_sugestao));
        assertEquals("[SUGESTÃO] MasterFipe", ((Intent) AppHost.next().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_SUBJECT));
        AppHost.click(about.findViewById(R.id.bt_reportar_erro));
        assertEquals("[ERRO] MasterFipe", ((Intent) AppHost.next().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_SUBJECT));
        AppHost.click(about.findViewById(R.id.bt_fechar));
        assertFalse(about.isShowing());
    }

    @Test
    public void ratingDialogLaterClosesAndTheStarsOpenTheStore() {
        MainActivity main = controller.get();
        RatingDialog later = new RatingDialog(main, new LayoutInflaterProvider(main));
        later.show();
        AppHost.click(later.view.findViewById(R.id.bt_mais_tarde));
        assertFalse(later.dialog.isShowing());
        // Choosing later dismisses the dialog without starting any activity, so next() is null.
        assertNull(AppHost.next());

        RatingDialog rate = new RatingDialog(main, new LayoutInflaterProvider(main));
        rate.show();
        long now = SystemClock.uptimeMillis();
        // A bare ACTION_UP at (10, 10) on the rating bar opens the store page, records
        // CINCO_ESTRELAS and closes the dialog.
        rate.view.findViewById(R.id.ratingBar).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals("market://details?id=com.valdara.masterfip", AppHost.next().getDataString());
        assertTrue(MyApplication.instance.getSharedPreferences("AVALIACAO_APP", Context.MODE_PRIVATE).getBoolean("CINCO_ESTRELAS", false));
        assertFalse(rate.dialog.isShowing());
    }

    /**
     * Arguments pair up as key, value, key, value; cancelAll first makes get(0) the notification
     * from this message, and null means the service posted none.
     */
    private static Notification push(String... keysAndValues) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("topic@fcm.googleapis.com");
        for (int i = 0; i < keysAndValues.length; i += 2) message.addData(keysAndValues[i], keysAndValues[i + 1]);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        notifications.cancelAll();
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message.build());
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        return shown.isEmpty() ? null : shown.get(0);
    }

    private static Intent opens(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void pushMessagesShowNotificationsThatOpenTheirTarget() {
        // An empty link with an activity name opens that activity from the notification.
        Notification promo = push("title", "Parceria", "body", "Anuncie seu carro", "link", "", "activity", "ParceriaLinkMotorsActivity");
        assertEquals("Parceria", shadowOf(promo).getContentTitle().toString());
        assertEquals("Anuncie seu carro", shadowOf(promo).getContentText().toString());
        Intent target = opens(promo);
        assertEquals(ParceriaLinkMotorsActivity.class.getName(), target.getComponent().getClassName());

        ParceriaLinkMotorsActivity partner = Robolectric.buildActivity(ParceriaLinkMotorsActivity.class, target).setup().get();
        // The partner screen shows its code in brackets, and its button opens a login page.
        assertEquals("[WKN828]", ((TextView) partner.findViewById(R.id.tv_codigo_promocional)).getText().toString());
        AppHost.click(partner.findViewById(R.id.bt_promocao));
        assertEquals("https://www.linkmotors.com.br/login", AppHost.next().getDataString());

        // A link with no activity opens as ACTION_VIEW with the link as data.
        Intent view = opens(push("title", "Nova tabela", "body", "Veja", "link", "masterfipe://tabela"));
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("masterfipe://tabela", view.getDataString());

        // A link together with an activity opens the activity and passes the link in the extra
        // named link.
        Intent web = opens(push("title", "Oferta", "body", "Veja", "link", "https://example.org/oferta", "activity", "SplashScreen"));
        assertEquals(SplashScreen.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.org/oferta", web.getStringExtra("link"));
        // a message without a link opens its activity
        assertEquals(SplashScreen.class.getName(), opens(push("title", "Oferta", "body", "Veja", "activity", "SplashScreen")).getComponent().getClassName());

        // A table update message is dropped for tabela_referencia 278 and shown for 279, so
        // whether it posts depends on that value.
        assertNull(push("title", "Tabela", "body", "Nova", "link", "", "activity", "MainActivity",
                "codigo_mensagem", "atualizacao_tabela_mes", "tabela_referencia", "278"));
        assertTrue(push("title", "Tabela", "body", "Nova", "link", "", "activity", "MainActivity",
                "codigo_mensagem", "atualizacao_tabela_mes", "tabela_referencia", "279") != null);
    }
}
