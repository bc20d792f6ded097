/* Stand-in for the Play Store's billing service (intent com.android.vending.billing.InAppBillingService.BIND
   in package com.android.vending): its binder holds the owned purchases, none at the start, and answers a
   purchase attempt as not bought. Only a test's buy(..) makes it report a product bought. */
package store;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayStoreService extends Service {
    static Store running;
    public final Store store = new Store();

    @Override
    public void onCreate() {
        super.onCreate();
        running = store;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return store;
    }

    /** Called by a test only: the user of the running store has paid for productId, not yet acknowledged. */
    public static void buy(String productId) throws JSONException {
        JSONObject purchase = new JSONObject()
                .put("productId", productId)
                .put("purchaseState", 1)
                .put("acknowledged", false)
                .put("purchaseToken", "token-" + productId);
        synchronized (running) {
            running.owned.add(purchase);
        }
    }

    public static final class Store extends Binder {
        final List<JSONObject> owned = new ArrayList<>();

        /** The JSON of each owned purchase of type. */
        public synchronized List<String> getPurchases(String type) {
            List<String> purchases = new ArrayList<>();
            if ("inapp".equals(type)) {
                for (JSONObject purchase : owned) {
                    purchases.add(purchase.toString());
                }
            }
            return purchases;
        }

        /** The purchase JSON when the user has paid for productId, else null: the user did not buy. */
        public synchronized String purchase(String productId) {
            for (JSONObject purchase : owned) {
                if (productId.equals(purchase.optString("productId"))) {
                    return purchase.toString();
                }
            }
            return null;
        }

        /** Marks the purchase of purchaseToken acknowledged: response code 0, or 8 (item not owned). */
        public synchronized int acknowledge(String purchaseToken) {
            for (JSONObject purchase : owned) {
                if (purchaseToken.equals(purchase.optString("purchaseToken"))) {
                    try {
                        purchase.put("acknowledged", true);
                    } catch (JSONException ex) {
                        return 6;
                    }
                    return 0;
                }
            }
            return 8;
        }
    }
}
