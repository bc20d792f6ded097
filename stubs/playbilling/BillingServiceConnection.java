/* Stand-in for the billing library's connection to the store service: once bound it keeps the store
   binder on the client, marks the client connected and tells the listener. */
package playbilling;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.b_2;

import playbilling.internal.Log2;
import store.PlayStoreService;

public final class BillingServiceConnection implements ServiceConnection {
    public final Object lock = new Object();
    public final b_2 client;
    public ConnectionCallback listener;
    public boolean disconnected;

    public BillingServiceConnection(b_2 client, ConnectionCallback listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Log2.info("BillingClient", "Billing service connected.");
        ConnectionCallback callback;
        synchronized (lock) {
            if (disconnected) {
                return;
            }
            client.f = (PlayStoreService.Store) service;
            client.k = true;
            client.a = 2;
            callback = listener;
        }
        if (callback != null) {
            callback.onSetupResult(ResultCodes.OK);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Log2.warn("BillingClient", "Billing service disconnected.");
        client.f = null;
        client.a = 0;
    }
}
