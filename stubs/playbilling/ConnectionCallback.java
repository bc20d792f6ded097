/* Stand-in for the billing library's setup listener: told the result of binding the store. */
package playbilling;

public interface ConnectionCallback {
    void onSetupResult(BillingResult billingResult);
}
