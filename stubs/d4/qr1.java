/* Stand-in for the ad SDK's obfuscated ad data processor: b gives the signals of a context, c adds them to an ad uri. */
package d4;

import android.content.Context;
import android.net.Uri;

public abstract class qr1 {
    public Signals b;

    public abstract Uri c(Uri uri, String signals) throws rr1;

    public interface Signals {
        String g(Context context);
    }
}
