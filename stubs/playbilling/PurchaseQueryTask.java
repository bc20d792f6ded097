/* Stand-in for the billing library's acknowledge task: asks the store to acknowledge the purchase
   token and hands the store's answer to the listener on the main looper. */
package playbilling;

import com.android.billingclient.api.b_2;

import java.util.concurrent.Callable;

import store.PlayStoreService;

public final class PurchaseQueryTask implements Callable<Void> {
    public final b_2 client;
    public final AcknowledgeParams params;
    public final AcknowledgeListener listener;

    public PurchaseQueryTask(b_2 client, AcknowledgeParams params, AcknowledgeListener listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        PlayStoreService.Store store = client.f;
        final BillingResult result = store == null
                ? ResultCodes.SERVICE_DISCONNECTED
                : new BillingResult(store.acknowledge(params.purchaseToken));
        client.c.post(() -> listener.onResult(result));
        return null;
    }
}
