/* Stand-in for the ad SDK's component graph built from its modules. */
package adsdk;

import adsconfig.ConfigModule;
import adsproviders.ProviderModule;
import adsstate.StateModule;

import com.google.android.gms.internal.ads.t4_2;

public final class AdGraphImpl implements AdGraph {
    public AdGraphImpl(AppComponent appComponent, AdModule adModule, ConfigModule configModule, StateModule stateModule,
            SignalModule signalModule, ResponseModule responseModule, EventModule eventModule, ProviderModule providerModule,
            RequestModule requestModule, Object extra, RequestInfo requestInfo, t4_2 options) {
    }
}
