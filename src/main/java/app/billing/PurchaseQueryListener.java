package app.billing;

import app.download.DownloadCallback;

import com.android.billingclient.api.Purchase;

import java.util.List;

import playbilling.BillingResult;
import playbilling.PurchasesListener;

/**
 * Receives the owned purchases after the setup, keeps them on the manager and tells the listener, on
 * the UI thread, that the setup finished.
 */
public final class PurchaseQueryListener implements PurchasesListener {
    public final BillingManager billingManager;
    public final DownloadCallback downloadCallback;

    public PurchaseQueryListener(BillingManager billingManager, DownloadCallback downloadCallback) {
        this.billingManager = billingManager;
        this.downloadCallback = downloadCallback;
    }

    @Override
    public void onPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        billingManager.purchases = list;
        ListenerHolder holder = billingManager.listenerHolder;
        if (holder.listener != null) {
            holder.activity.runOnUiThread(new TaskRunnable(holder.listener));
        }
    }
}
