/* Stand-in for the ad SDK's obfuscated request options (set on AdRequestBuilder and handed to the graph). */
package com.google.android.gms.internal.ads;

public class t4_2 {
}
