/* Stand-in for the billing library's purchase-query task: asks the store for the owned purchases of a
   type and hands them to the listener on the main looper. */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;

import playbilling.BillingResult;
import playbilling.PurchasesListener;
import playbilling.ResultCodes;
import playbilling.internal.Sentinels;
import store.PlayStoreService;

public final class c_2 implements Callable<Void> {
    public final b_2 client;
    public final String type;
    public final PurchasesListener listener;

    public c_2(b_2 client, String type, PurchasesListener listener) {
        this.client = client;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public Void call() {
        PlayStoreService.Store store = client.f;
        BillingResult result;
        List<Purchase> purchases = new ArrayList<>();
        if (store == null) {
            result = ResultCodes.SERVICE_DISCONNECTED;
            purchases = Sentinels.EMPTY;
        } else {
            result = ResultCodes.OK;
            try {
                // The stub takes every purchase in one store call, where the billing library pages
                // through the store's continuation tokens.
                for (String json : store.getPurchases(type)) {
                    purchases.add(new Purchase(json));
                }
            } catch (JSONException ex) {
                result = ResultCodes.INTERNAL_ERROR;
                purchases = Sentinels.EMPTY;
            }
        }
        final BillingResult answer = result;
        final List<Purchase> answered = purchases;
        client.c.post(() -> listener.onPurchasesResponse(answer, answered));
        return null;
    }
}
