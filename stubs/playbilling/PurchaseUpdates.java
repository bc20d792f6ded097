/* Stand-in for the billing library's receiver of purchase-flow results: l() registers it on connect,
   k() unregisters it on close; while registered, a result goes to the PurchaseCallback. */
package playbilling;

import com.android.billingclient.api.Purchase;

import java.util.List;

public final class PurchaseUpdates {
    public final PurchaseCallback callback;
    public volatile boolean registered;

    public PurchaseUpdates(PurchaseCallback callback) {
        this.callback = callback;
    }

    public void l() {
        registered = true;
    }

    public void k() {
        registered = false;
    }

    public void deliver(BillingResult billingResult, List<Purchase> list) {
        if (registered && callback != null) {
            callback.handlePurchases(billingResult, list);
        }
    }
}
