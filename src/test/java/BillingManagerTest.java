/*
 * Exercises BillingManager against the store that StoreInstaller puts in place, with a listener
 * that turns each callback into a string in events, so the order of callbacks can be compared as a
 * list. setUp clears the static billingClient so that every connect builds a fresh client, and
 * settle runs both the client's pending work and the main looper before any assertion. One test
 * buys the product through PlayStoreService between two connections, one runs with no store
 * installed, and one feeds purchases straight into isPurchased and handlePurchases.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.billing.BillingManager;
import app.billing.ListenerHolder;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.b_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import playbilling.ResultCodes;
import store.PlayStoreService;
import store.StoreInstaller;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {
    private static final String PRODUCT = "remover_propaganda_definitivo";
    private final List<String> events = new ArrayList<>();
    private final ListenerHolder.PurchaseListener recorder = new ListenerHolder.PurchaseListener() {
        @Override public void onAcknowledged() { events.add("acknowledged"); }
        @Override public void onError(int errorCode) { events.add("error " + errorCode); }
        @Override public void onSetupFinished() { events.add("setup"); }
    };
    private Activity activity;

    @Before
    public void setUp() {
        // billingClient is static, so without this a client from an earlier test would be reused.
        BillingManager.billingClient = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private BillingManager connect() throws Exception {
        BillingManager manager = new BillingManager(activity, recorder);
        manager.startConnection();
        settle();
        return manager;
    }

    /** Runs the client's queued tasks and the main looper until both are quiet. */
    private static void settle() throws Exception {
        // Alternates idling the looper and waiting on q five times, then idles once more, so that
        // callbacks posted during the last wait still run.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            b_2 client = (b_2) BillingManager.billingClient;
            if (client != null && client.q != null) {
                client.q.submit(() -> null).get(5, TimeUnit.SECONDS);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Purchase purchase(String json) throws Exception {
        return new Purchase(json);
    }

    @Test
    public void storeAnswersUnpaidUntilTheTestBuysThenThePurchaseIsAcknowledged() throws Exception {
        StoreInstaller.install(RuntimeEnvironment.getApplication());
        BillingManager manager = connect();
        assertEquals(List.of("setup"), events);
        assertFalse(manager.isPurchased(PRODUCT));
        manager.launchPurchase(activity, PRODUCT);
        settle();
        // Before the buy, launching the purchase only adds error code 1 after setup.
        assertEquals(List.of("setup", "error 1"), events);

        PlayStoreService.buy(PRODUCT);
        events.clear();
        // A new connection loads the purchase list again, which now holds the bought product;
        // setup is reported again, which is why events was cleared.
        manager = connect();
        assertTrue(manager.isPurchased(PRODUCT));
        manager.launchPurchase(activity, PRODUCT);
        settle();
        assertEquals(List.of("setup", "acknowledged"), events);
        // A further connection reads the purchase back with acknowledged set to true, so the store
        // kept the acknowledgement.
        assertTrue(connect().purchases.get(0).c.getBoolean("acknowledged"));
    }

    @Test
    public void withoutStoreSetupReportsBillingUnavailable() throws Exception {
        BillingManager manager = connect();
        // With no store installed, the listener gets only error 3 and never setup, and isPurchased
        // then throws.
        assertEquals(List.of("error 3"), events);
        assertThrows(Exception.class, () -> manager.isPurchased(PRODUCT));
    }

    @Test
    public void productIdsComeFirstAndPendingPurchasesAreNotAcknowledged() throws Exception {
        StoreInstaller.install(RuntimeEnvironment.getApplication());
        BillingManager manager = connect();
        manager.purchases = List.of(purchase("{\"productIds\":[\"other\"],\"productId\":\"" + PRODUCT + "\"}"));
        // productIds wins over productId: its list names only other, so the product counts as not
        // bought even though productId names it.
        assertFalse(manager.isPurchased(PRODUCT));
        manager.purchases = List.of(purchase("{\"productIds\":[\"" + PRODUCT + "\",\"other\"]}"));
        assertTrue(manager.isPurchased(PRODUCT));

        // Neither token is known to the store, so each acknowledge sent answers 8 (item not owned).
        manager.handlePurchases(ResultCodes.OK, List.of(
                purchase("{\"purchaseState\":4,\"acknowledged\":false,\"purchaseToken\":\"pending\"}"),
                purchase("{\"purchaseState\":1,\"acknowledged\":false,\"purchaseToken\":\"bought\"}")));
        settle();
        // After setup, there is one acknowledged and one error 8, so by the note above only one
        // acknowledge reached the store.
        assertEquals(List.of("setup", "acknowledged", "error 8"), events);
    }
}
