package app.billing;

import android.app.Activity;

import java.util.List;

import playbilling.BillingResult;
import playbilling.SkuDetailsListener;
import playbilling.SkuItem;

/**
 * Receives the product details of a purchase and launches the billing flow for each product on the
 * activity; a failure reaches the manager's listener through notifyError.
 */
public final class PurchaseFlow implements SkuDetailsListener {
    public final BillingManager billingManager;
    public final Activity activity;

    public PurchaseFlow(BillingManager billingManager, Activity activity) {
        this.billingManager = billingManager;
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List list) {
        if (!billingManager.isOk(billingResult) || list == null) {
            billingManager.notifyError(billingResult.responseCode);
            return;
        }
        com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) BillingManager.billingClient;
        for (Object item : list) {
            BillingResult launchResult = client.c(activity, (SkuItem) item);
            if (!billingManager.isOk(launchResult)) {
                billingManager.notifyError(launchResult.responseCode);
            }
        }
    }
}
