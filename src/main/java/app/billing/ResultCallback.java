package app.billing;

import app.events.EventSource;

import playbilling.AcknowledgeListener;
import playbilling.BillingResult;

/**
 * Receives the result of an acknowledge. For the manager, a failure reaches its listener through
 * notifyError; the event source's callback needs no answer.
 */
public final class ResultCallback implements AcknowledgeListener {
    // Selects which of the constructor-specific targets onResult answers
    public final int kind;
    public final Object target;

    public ResultCallback(BillingManager target) {
        this.kind = 0;
        this.target = target;
    }

    public ResultCallback(EventSource target) {
        this.kind = 1;
        this.target = target;
    }

    @Override
    public void onResult(BillingResult billingResult) {
        if (this.kind == 0) {
            BillingManager billingManager = (BillingManager) this.target;
            if (!billingManager.isOk(billingResult)) {
                billingManager.notifyError(billingResult.responseCode);
            }
        }
    }
}
