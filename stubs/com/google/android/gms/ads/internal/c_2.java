/* Stand-in for the ad SDK's obfuscated search ad manager that FavoritesAsyncTask kind 1 reads: the request r, the context q, the data processor u (awaited from p), the web view s and the page url X3. */
package com.google.android.gms.ads.internal;

import android.content.Context;
import android.webkit.WebView;

import d4.qr1;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;

public abstract class c_2 {
    public Future<qr1> p;
    public Context q;
    public Request r;
    public WebView s;
    public qr1 u;

    public abstract String X3();

    public static class Request {
        public String r;
        public String p;
        private final Map<String, String> extras = new HashMap<>();

        public Map<String, String> d() {
            return extras;
        }
    }
}
