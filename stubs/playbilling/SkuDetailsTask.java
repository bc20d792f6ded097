/* Stand-in for the billing library's product-details task: the store offers every product asked for,
   so the answer lists the asked entries, on the main looper. */
package playbilling;

import com.android.billingclient.api.b_2;

import java.util.List;
import java.util.concurrent.Callable;

public final class SkuDetailsTask implements Callable<Void> {
    public final b_2 client;
    public final List<SkuItem> items;
    public final SkuDetailsListener listener;

    public SkuDetailsTask(b_2 client, String type, List<SkuItem> items, SkuDetailsListener listener) {
        this.client = client;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public Void call() {
        final BillingResult result = client.f == null ? ResultCodes.SERVICE_DISCONNECTED : ResultCodes.OK;
        final List<SkuItem> details = client.f == null ? null : items;
        client.c.post(() -> listener.onSkuDetailsResponse(result, details));
        return null;
    }
}
