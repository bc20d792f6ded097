/*
 * Carries the version data that Gson parses from the check response; fields missing from the JSON
 * keep their defaults of null and 0.
 */
package com.valdara.masterfip.appVersao;

class VersaoApp {
    private String versionName = null;
    private int versionCode = 0;
    private String packageApp = null;

    public VersaoApp() {
    }

    public String getPackageApp() {
        return packageApp;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }
}
