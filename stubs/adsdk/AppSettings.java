/* Stand-in for the ad SDK's app settings: the settings json and when it was last updated. */
package adsdk;

public final class AppSettings {
    public final String json;
    public long lastUpdateMs;

    public AppSettings(String json, long lastUpdateMs) {
        this.json = json;
        this.lastUpdateMs = lastUpdateMs;
    }
}
