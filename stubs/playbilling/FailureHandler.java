/* Stand-in for the billing library's timeout answer of a purchase query. */
package playbilling;

import playbilling.internal.Sentinels;

public final class FailureHandler implements Runnable {
    public final PurchasesListener listener;

    public FailureHandler(PurchasesListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onPurchasesResponse(ResultCodes.SERVICE_TIMEOUT, Sentinels.EMPTY);
    }
}
