/* Stand-in for the billing library's purchases-updated listener: told the result of a purchase flow. */
package playbilling;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchaseCallback {
    void handlePurchases(BillingResult billingResult, List<Purchase> list);
}
