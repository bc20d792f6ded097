/*
 * Pairs a purchase listener with the activity whose UI thread receives its callbacks;
 * BillingManager reads both fields before posting errors or completion.
 */
package app.billing;

import android.app.Activity;

public class ListenerHolder {
    public final Activity activity;
    public final PurchaseListener listener;

    public interface EmptyMarker {
    }

    public interface PurchaseListener {
        void onAcknowledged();

        void onError(int errorCode);

        void onSetupFinished();
    }

    public ListenerHolder(PurchaseListener listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }
}
