/* Stand-in for the ad SDK's ad view state: the ad view and the reporter of its state. */
package adsdk;

import android.view.View;

public class AdViewState {
    public Reporter reporter;
    public AdView view;

    public interface AdView {
        View getView();

        Object getLayout();

        Object getConfig();
    }

    public interface Reporter {
        void report(View view, Object layout, Object config, boolean flag);
    }
}
