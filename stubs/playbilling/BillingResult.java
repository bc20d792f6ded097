/* Stand-in for the billing library's BillingResult: the response code of a billing call. */
package playbilling;

public final class BillingResult {
    public final int responseCode;

    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }
}
