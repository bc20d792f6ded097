/* Stand-in for the ad SDK's obfuscated immutable list: a list. */
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public class i7_2<E> extends ArrayList<E> {
}
