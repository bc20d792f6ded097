package com.valdara.masterfip;

import android.app.Application;
import android.content.Context;

/**
 * The running application. context, appContext and instance are one handle on it, set when it
 * starts.
 */
public class MyApplication extends Application {

    public static MyApplication instance;
    public static Context context;
    public static Context appContext;

    /**
     * False once the remove-ads product is known to be bought.
     */
    public static boolean adsEnabled = true;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = this;
        appContext = this;
    }
}
