/*
 * Holds the address that the version check fetches from.
 */
package com.valdara.masterfip.appVersao;

abstract class Config {
    public static final String URL_CHECK = "http://api.versionapp.example/checkLastVersion";

    public Config() {
    }
}
