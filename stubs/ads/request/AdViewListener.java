/* Stand-in for the ad SDK's ad view listener that AdRequestBuilder implements: clicks, impressions and the first showing of the view. */
package ads.request;

import android.view.View;

public interface AdViewListener {
    void onClick();

    void onImpression();

    void onViewShown(View view);
}
