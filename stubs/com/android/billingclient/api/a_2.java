/* Stand-in for the billing library's client base class: a() tells whether the client is ready. */
package com.android.billingclient.api;

public abstract class a_2 {
    public abstract boolean a();
}
