/* Stand-in for the ad SDK's obfuscated task owner whose field n is its name. */
package com.google.android.gms.internal.ads;

public class p5_2 {
    public String n;
}
