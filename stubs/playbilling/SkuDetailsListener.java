/* Stand-in for the billing library's product-details listener. */
package playbilling;

import java.util.List;

public interface SkuDetailsListener {
    void onSkuDetailsResponse(BillingResult billingResult, List list);
}
