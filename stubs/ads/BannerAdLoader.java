/* Stand-in for the app's banner glue around the ad SDK: puts one plain "Ad" placeholder into the anchor, never a second. */
package ads;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BannerAdLoader {
    public static final String BANNER_TAG = "banner_ad";

    public static void show(Activity activity, String adUnitId, LinearLayout anchor) {
        if (anchor.findViewWithTag(BANNER_TAG) == null) {
            TextView banner = new TextView(activity);
            banner.setTag(BANNER_TAG);
            banner.setText("Ad");
            anchor.addView(banner);
        }
    }
}
