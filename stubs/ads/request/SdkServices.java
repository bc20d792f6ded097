/* Stand-in for the ad SDK's service registry read by SettingsParser: one instance with the settings provider and the clock. */
package ads.request;

import com.google.android.gms.ads.internal.util.f_2;

import java.util.function.Supplier;

public final class SdkServices {
    public static final SdkServices instance = new SdkServices();

    private final f_2 settings = new f_2();
    public final Supplier<f_2> settingsProvider = () -> settings;
    public final Clock clock = System::currentTimeMillis;

    public interface Clock {
        long currentTimeMillis();
    }
}
