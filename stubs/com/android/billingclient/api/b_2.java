/* Stand-in for the billing library's client implementation: the state the app reads and sets, the
   store binder it talks to once bound, and an executor for its tasks, whose answers come on the main
   looper. */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONException;

import playbilling.BillingResult;
import playbilling.BillingServiceConnection;
import playbilling.PurchaseCallback;
import playbilling.PurchaseUpdates;
import playbilling.ResultCodes;
import playbilling.SkuItem;
import playbilling.internal.Log2;
import store.PlayStoreService;

public class b_2 extends a_2 {
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public volatile int a;
    public final String b;
    public final Handler c;
    public final PurchaseUpdates d;
    public final Context e;
    public volatile PlayStoreService.Store f;
    public BillingServiceConnection g;
    public boolean k;
    public ExecutorService q;

    public b_2(String version, boolean enablePendingPurchases, Context context, PurchaseCallback callback) {
        this.a = 0;
        this.b = version != null ? version : "4.0.0";
        this.c = new Handler(Looper.getMainLooper());
        this.e = context.getApplicationContext();
        this.d = new PurchaseUpdates(callback);
    }

    @Override
    public final boolean a() {
        return a == 2 && f != null && g != null;
    }

    public final Handler b() {
        Looper looper = Looper.myLooper();
        return looper == null ? c : new Handler(looper);
    }

    /** Starts the purchase of sku; the store's answer reaches the PurchaseCallback on the main looper. */
    public final BillingResult c(Activity activity, SkuItem sku) {
        PlayStoreService.Store store = f;
        if (!a() || store == null) {
            return ResultCodes.SERVICE_DISCONNECTED;
        }
        // The activity argument is never used. The library's client starts its purchase screen
        // from the activity, whereas this stub asks the store directly on the calling thread and
        // returns OK whenever it is connected.
        String json = store.purchase(sku.sku);
        BillingResult result;
        List<Purchase> purchases = null;
        if (json == null) {
            result = ResultCodes.USER_CANCELED;
        } else {
            try {
                purchases = new ArrayList<>();
                purchases.add(new Purchase(json));
                result = ResultCodes.OK;
            } catch (JSONException ex) {
                purchases = null;
                result = ResultCodes.INTERNAL_ERROR;
            }
        }
        final BillingResult answer = result;
        final List<Purchase> answered = purchases;
        c.post(() -> d.deliver(answer, answered));
        return ResultCodes.OK;
    }

    public final BillingResult d() {
        return (a == 0 || a == 3) ? ResultCodes.SERVICE_DISCONNECTED : ResultCodes.INTERNAL_ERROR;
    }

    public final Future e(Callable callable, long timeout, Runnable onTimeout, Handler handler) {
        if (q == null) {
            q = Executors.newSingleThreadExecutor();
        }
        try {
            Future future = q.submit(callable);
            handler.postDelayed(() -> {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    Log2.warn("BillingClient", "Async task is taking too long, cancel it!");
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }, (long) (timeout * 0.95d));
            return future;
        } catch (Exception ex) {
            Log2.warn("BillingClient", "Async task throws exception " + ex);
            return null;
        }
    }
}
