/* Stand-in for the billing library's table of ready-made results, by response code. */
package playbilling;

public final class ResultCodes {
    /**
     * Unlike the library's table, each result here carries only a response code and no debug
     * message.
     */
    public static final BillingResult OK = new BillingResult(0);
    public static final BillingResult ALREADY_CONNECTED = new BillingResult(0);
    public static final BillingResult USER_CANCELED = new BillingResult(1);
    public static final BillingResult BILLING_UNAVAILABLE = new BillingResult(3);
    public static final BillingResult INVALID_SKU_TYPE = new BillingResult(5);
    public static final BillingResult INVALID_PURCHASE_TOKEN = new BillingResult(5);
    public static final BillingResult CONNECTION_IN_PROGRESS = new BillingResult(5);
    public static final BillingResult INTERNAL_ERROR = new BillingResult(6);
    public static final BillingResult SERVICE_DISCONNECTED = new BillingResult(-1);
    public static final BillingResult FEATURE_NOT_SUPPORTED = new BillingResult(-2);
    public static final BillingResult SERVICE_TIMEOUT = new BillingResult(-3);

    private ResultCodes() {
    }
}
