/* Stand-in for the billing library's timeout answer of an acknowledge or a product-details query. */
package playbilling;

/**
 * Answers whichever single listener it was given with a service-timeout result, with null product
 * details.
 */
public final class TimeoutCallback implements Runnable {
    public final AcknowledgeListener acknowledgeListener;
    public final SkuDetailsListener skuDetailsListener;

    public TimeoutCallback(AcknowledgeListener listener) {
        this.acknowledgeListener = listener;
        this.skuDetailsListener = null;
    }

    public TimeoutCallback(SkuDetailsListener listener) {
        this.acknowledgeListener = null;
        this.skuDetailsListener = listener;
    }

    @Override
    public void run() {
        if (acknowledgeListener != null) {
            acknowledgeListener.onResult(ResultCodes.SERVICE_TIMEOUT);
        } else {
            skuDetailsListener.onSkuDetailsResponse(ResultCodes.SERVICE_TIMEOUT, null);
        }
    }
}
