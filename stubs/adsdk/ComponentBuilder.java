/* Stand-in for the ad SDK's component builder interface that AdRequestBuilder implements. */
package adsdk;

import com.google.android.gms.internal.ads.t4_2;

public interface ComponentBuilder {
    ComponentBuilder setRequestInfo(RequestInfo requestInfo);

    ComponentBuilder setOptions(t4_2 options);

    AdGraph build();
}
