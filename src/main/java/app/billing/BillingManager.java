/*
 * Wraps one process-wide Play billing client for an activity. startConnection creates or reuses
 * it, connectToService binds to the Play Store billing service, and a successful setup at once
 * queries owned in-app purchases. Purchase updates arrive in handlePurchases, which acknowledges
 * completed, unacknowledged purchases and then signals the listener. launchPurchase looks up one
 * product's details for a purchase flow, and endConnection unbinds and closes the client. Because
 * the client field is static, every instance shares the same connection and can tear it down.
 */
package app.billing;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

import app.download.DownloadCallback;
import app.ui.SplashTask;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONObject;

import playbilling.AcknowledgeParams;
import playbilling.BillingResult;
import playbilling.BillingServiceConnection;
import playbilling.ConnectionCallback;
import playbilling.FailureHandler;
import playbilling.PurchaseCallback;
import playbilling.PurchaseQueryTask;
import playbilling.ResultCodes;
import playbilling.SkuDetailsTask;
import playbilling.SkuItem;
import playbilling.TimeoutCallback;
import playbilling.internal.Defaults;
import playbilling.internal.Deferred;
import playbilling.internal.Log2;
import playbilling.internal.Sentinels;

public class BillingManager implements PurchaseCallback {
    /**
     * Static and shared by all instances; null until startConnection creates it, and set back to
     * null by endConnection after a connected client is closed.
     */
    public static com.android.billingclient.api.a_2 billingClient;
    public final Activity activity;
    /**
     * No method in this class assigns it; isPurchased throws while it is null rather than report
     * false.
     */
    public List<Purchase> purchases = null;
    public final ListenerHolder listenerHolder;

    public BillingManager(Activity activity, ListenerHolder.PurchaseListener listener) {
        this.activity = activity;
        this.listenerHolder = new ListenerHolder(listener, activity);
        // Closes and clears the shared client only if it reports a live connection; a client that
        // is not connected is left in place for startConnection to reuse.
        endConnection();
    }

    /**
     * Does nothing when no listener was supplied; otherwise onError runs on the activity's UI
     * thread, not on the caller's thread.
     */
    public final void notifyError(int code) {
        ListenerHolder holder = listenerHolder;
        if (holder.listener != null) {
            holder.activity.runOnUiThread(new ErrorNotifier(holder, code));
        }
    }

    /**
     * Tears down only when the shared client exists and a() reports it connected; the bound
     * connection's listener is cleared and it is marked disconnected under its lock before the
     * service is unbound.
     */
    public void endConnection() {
        if (billingClient != null && billingClient.a()) {
            com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) billingClient;
            try {
                client.d.k();
                if (client.g != null) {
                    BillingServiceConnection billingServiceConnection = client.g;
                    synchronized (billingServiceConnection.lock) {
                        billingServiceConnection.listener = null;
                        billingServiceConnection.disconnected = true;
                    }
                }
                // Unbinds only when both g and f are set, then drops the connection reference.
                if (client.g != null && client.f != null) {
                    Log2.info("BillingClient", "Unbinding from service.");
                    client.e.unbindService(client.g);
                    client.g = null;
                }
                client.f = null;
                if (client.q != null) {
                    client.q.shutdownNow();
                    client.q = null;
                }
            } catch (Exception e) {
                String message = String.valueOf(e);
                Log2.warn("BillingClient", new StringBuilder(message.length() + 48).append("There was an exception while ending connection: ").append(message).toString());
            } finally {
                client.a = 3;
            }
            // Cleared after the state change so that startConnection constructs a new client
            // instead of reconnecting the closed one.
            billingClient = null;
        }
    }

    /**
     * Creates the shared client on first use, with this manager as its purchase callback. Returns
     * early if an existing client already reports a connection; a new or disconnected client goes
     * on to binding.
     */
    public void startConnection() {
        try {
            com.android.billingclient.api.a_2 client = billingClient;
            if (client == null) {
                Activity currentActivity = activity;
                if (currentActivity == null) {
                    // A null activity fails here, and the exception passes through the catch below
                    // unchanged.
                    throw new IllegalArgumentException("Please provide a valid Context.");
                }
                billingClient = new com.android.billingclient.api.b_2(null, true, currentActivity, this);
            } else if (client.a()) {
                return;
            }
            connectToService();
        } catch (Throwable th) {
            // rethrow never returns normally; the throw keyword only satisfies the compiler's flow
            // check.
            throw rethrow(th);
        }
    }

    /**
     * Expects startConnection to have set the shared client, since it is cast and used without a
     * null check. The state field a picks the outcome; only a successful bind returns without
     * calling connectionCallback here, because that callback was handed to the new
     * BillingServiceConnection.
     */
    public final void connectToService() {
        com.android.billingclient.api.a_2 client = billingClient;
        ConnectionCallback connectionCallback = new ConnectionCallback() {
            @Override
            public void onSetupResult(BillingResult billingResult) {
                // A zero response starts a query for owned in-app purchases through
                // PurchaseQueryListener; any other code goes to notifyError.
                if (isOk(billingResult)) {
                    BillingManager billingManager = BillingManager.this;
                    DownloadCallback downloadCallback = new DownloadCallback(this);
                    com.android.billingclient.api.a_2 currentClient = BillingManager.billingClient;
                    PurchaseQueryListener queryListener = new PurchaseQueryListener(billingManager, downloadCallback);
                    com.android.billingclient.api.b_2 clientImpl = (com.android.billingclient.api.b_2) currentClient;
                    if (!clientImpl.a()) {
                        billingResult = ResultCodes.SERVICE_DISCONNECTED;
                    } else if (TextUtils.isEmpty("inapp")) {
                        Log2.warn("BillingClient", "Please provide a valid SKU type.");
                        billingResult = ResultCodes.INVALID_SKU_TYPE;
                    } else {
                        // Submits the query with a 30000 ms timeout; a non-null Future leaves the
                        // result to reach queryListener asynchronously. On null, d() supplies the
                        // result that is reported below.
                        Future future = clientImpl.e(new com.android.billingclient.api.c_2(clientImpl, "inapp", queryListener), 30000L, new FailureHandler(queryListener), clientImpl.b());
                        if (future != null) {
                            return;
                        } else {
                            billingResult = clientImpl.d();
                        }
                    }
                    Deferred<Object> defaultValue = Defaults.DEFAULT;
                    // Reached for a disconnected client, an empty SKU type or a null Future, so
                    // the listener still gets exactly one response, paired with Sentinels.EMPTY.
                    queryListener.onPurchasesResponse(billingResult, Sentinels.EMPTY);
                    return;
                }
                notifyError(billingResult.responseCode);
            }
        };
        com.android.billingclient.api.b_2 clientImpl = (com.android.billingclient.api.b_2) client;
        BillingResult billingResult;
        if (clientImpl.a()) {
            Log2.info("BillingClient", "Service connection is valid. No need to re-initialize.");
            billingResult = ResultCodes.ALREADY_CONNECTED;
        } else if (clientImpl.a == 1) {
            Log2.warn("BillingClient", "Client is already in the process of connecting to billing service.");
            billingResult = ResultCodes.CONNECTION_IN_PROGRESS;
        } else if (clientImpl.a == 3) {
            Log2.warn("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            billingResult = ResultCodes.SERVICE_DISCONNECTED;
        } else {
            // Marked as connecting before the bind attempt, so a second call in the meantime takes
            // the state-1 branch.
            clientImpl.a = 1;
            clientImpl.d.l();
            Log2.info("BillingClient", "Starting in-app billing setup.");
            clientImpl.g = new BillingServiceConnection(clientImpl, connectionCallback);
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            // Only the first resolved service is considered, and it must belong to
            // com.android.vending and have a class name; any other package is logged as an invalid
            // Play Store.
            List<ResolveInfo> services = clientImpl.e.getPackageManager().queryIntentServices(intent, 0);
            if (services != null && !services.isEmpty()) {
                ServiceInfo serviceInfo = services.get(0).serviceInfo;
                if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String serviceName = serviceInfo.name;
                    String message;
                    if ("com.android.vending".equals(packageName) && serviceName != null) {
                        ComponentName componentName = new ComponentName(packageName, serviceName);
                        Intent intent2 = new Intent(intent);
                        intent2.setComponent(componentName);
                        intent2.putExtra("playBillingLibraryVersion", clientImpl.b);
                        // On a successful bind the setup result comes later, so nothing is
                        // reported here.
                        if (clientImpl.e.bindService(intent2, clientImpl.g, 1)) {
                            Log2.info("BillingClient", "Service was bonded successfully.");
                            return;
                        }
                        message = "Connection to Billing service is blocked.";
                    } else {
                        message = "The device doesn't have valid Play Store.";
                    }
                    Log2.warn("BillingClient", message);
                }
            }
            // Every failed bind lands here and resets the state to 0, so a later startConnection
            // can try binding again. For example, with no resolvable billing service the caller
            // gets BILLING_UNAVAILABLE through onSetupResult and then notifyError.
            clientImpl.a = 0;
            Log2.info("BillingClient", "Billing service unavailable on device.");
            billingResult = ResultCodes.BILLING_UNAVAILABLE;
        }
        connectionCallback.onSetupResult(billingResult);
    }

    /**
     * Response code 0 is the only value treated as success.
     */
    public final boolean isOk(BillingResult billingResult) {
        return billingResult.responseCode == 0;
    }

    /**
     * Reads each purchase's JSON for a productIds array, falling back to a single productId, and
     * matches only when the requested id equals the first id collected. For example, productIds
     * ["a","b"] matches "a" but not "b".
     */
    public boolean isPurchased(String productId) throws Exception {
        if (purchases == null) {
            throw new Exception("Compras não carregadas");
        }
        for (Purchase purchase : purchases) {
            ArrayList products = new ArrayList();
            JSONObject json = purchase.c;
            if (json.has("productIds")) {
                JSONArray productIds = purchase.c.optJSONArray("productIds");
                if (productIds != null) {
                    for (int i = 0; i < productIds.length(); i++) {
                        products.add(productIds.optString(i));
                    }
                }
            } else {
                if (json.has("productId")) {
                    products.add(purchase.c.optString("productId"));
                }
            }
            if (productId.equals(products.get(0))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Receives purchase updates; a non-zero code or a null list goes to notifyError, and nothing
     * is acknowledged. Otherwise each completed, unacknowledged purchase is acknowledged, and
     * SplashTask is posted once afterwards whatever the acknowledgement outcomes.
     */
    @Override
    public void handlePurchases(BillingResult billingResult, List<Purchase> list) {
        if (!isOk(billingResult) || list == null) {
            notifyError(billingResult.responseCode);
            return;
        }
        Iterator<Purchase> it = list.iterator();
        while (it.hasNext()) {
            Purchase purchase = it.next();
            // Purchase state 4 is pending; anything else counts as purchased
            int state = purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2;
            // A missing acknowledged flag defaults to true, so only purchases explicitly marked
            // false are acknowledged.
            if (state == 1 && !purchase.c.optBoolean("acknowledged", true)) {
                ResultCallback callback = new ResultCallback(this);
                JSONObject json = purchase.c;
                // The token key is preferred, with purchaseToken as the fallback; an empty token
                // is caught below as INVALID_PURCHASE_TOKEN.
                String purchaseToken = json.optString("token", json.optString("purchaseToken"));
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                AcknowledgeParams params = new AcknowledgeParams();
                params.purchaseToken = purchaseToken;
                com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) billingClient;
                if (!client.a()) {
                    billingResult = ResultCodes.SERVICE_DISCONNECTED;
                } else if (TextUtils.isEmpty(params.purchaseToken)) {
                    Log2.warn("BillingClient", "Please provide a valid purchase token.");
                    billingResult = ResultCodes.INVALID_PURCHASE_TOKEN;
                } else if (!client.k) {
                    billingResult = ResultCodes.FEATURE_NOT_SUPPORTED;
                } else {
                    Future future = client.e(new PurchaseQueryTask(client, params, callback), 30000L, new TimeoutCallback(callback), client.b());
                    if (future != null) {
                        // An accepted submission leaves the result to the asynchronous callback,
                        // so the loop moves on without calling onResult for this purchase.
                        continue;
                    }
                    billingResult = client.d();
                }
                // Immediate failures go to the same ResultCallback that the asynchronous path
                // uses.
                callback.onResult(billingResult);
            }
        }
        ListenerHolder holder = listenerHolder;
        ListenerHolder.PurchaseListener listener = holder.listener;
        if (listener != null) {
            // Posted after the loop, whether or not the asynchronous acknowledgements have
            // finished.
            holder.activity.runOnUiThread(new SplashTask(listener));
        }
    }

    /**
     * Expects startConnection to have set the shared client. Wraps the single product id as the
     * only SKU, rejects an empty id with IllegalArgumentException, and requests its in-app details
     * with a 30000 ms timeout. PurchaseFlow gets a null list and the failure code when the client
     * is disconnected or no Future is returned.
     */
    public void launchPurchase(Activity activity, String productId) {
        PurchaseFlow purchaseFlow = new PurchaseFlow(this, activity);
        ArrayList skus = new ArrayList();
        skus.add(productId);
        ArrayList skuList = new ArrayList(skus);
        com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) billingClient;
        BillingResult billingResult;
        if (!client.a()) {
            billingResult = ResultCodes.SERVICE_DISCONNECTED;
        } else if (TextUtils.isEmpty("inapp")) {
            Log2.warn("BillingClient", "Please fix the input params. SKU type can't be empty.");
            billingResult = ResultCodes.INVALID_SKU_TYPE;
        } else {
            ArrayList skuItems = new ArrayList();
            Iterator it = skuList.iterator();
            while (it.hasNext()) {
                String sku = (String) it.next();
                if (TextUtils.isEmpty(sku)) {
                    throw new IllegalArgumentException("SKU must be set.");
                }
                skuItems.add(new SkuItem(sku));
            }
            Future future = client.e(new SkuDetailsTask(client, "inapp", skuItems, purchaseFlow), 30000L, new TimeoutCallback(purchaseFlow), client.b());
            if (future == null) {
                billingResult = client.d();
            } else {
                return;
            }
        }
        purchaseFlow.onSkuDetailsResponse(billingResult, null);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

}
