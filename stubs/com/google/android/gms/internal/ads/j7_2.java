/* Stand-in for the ad SDK's obfuscated immutable map: a map. */
package com.google.android.gms.internal.ads;

import java.util.HashMap;

public class j7_2<K, V> extends HashMap<K, V> {
}
