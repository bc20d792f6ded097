/*
 * Adds a constructor that takes a jq object after ten other arguments and passes those ten, in the
 * same order, to the a_2 superclass constructor.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import d4.jq;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class e_2 extends a_2 {
    public e_2(Context context, String data, Bundle parameters, Bundle extras, boolean enabled, Location location, int firstOption, int secondOption, String firstLabel, String secondLabel, jq config) {
        super(context, data, parameters, extras, enabled, location, firstOption, secondOption, firstLabel, secondLabel);
    }
}
