/* Stand-in for the billing library's acknowledge parameters: the token of the purchase to acknowledge. */
package playbilling;

public final class AcknowledgeParams {
    public String purchaseToken;
}
