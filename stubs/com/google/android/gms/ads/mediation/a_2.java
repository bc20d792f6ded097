/* Stand-in for the ad SDK's obfuscated mediation ad configuration that e_2 extends. */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public class a_2 {
    public a_2(Context context, String data, Bundle parameters, Bundle extras, boolean enabled, Location location, int firstOption, int secondOption, String firstLabel, String secondLabel) {
    }
}
