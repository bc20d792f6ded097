/* Stand-in for the billing library's acknowledge listener. */
package playbilling;

public interface AcknowledgeListener {
    void onResult(BillingResult billingResult);
}
