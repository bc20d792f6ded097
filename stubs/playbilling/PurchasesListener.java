/* Stand-in for the billing library's purchases-query listener. */
package playbilling;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesListener {
    void onPurchasesResponse(BillingResult billingResult, List<Purchase> list);
}
