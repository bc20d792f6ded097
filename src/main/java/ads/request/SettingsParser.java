/*
 * Applies a settings response. When isSuccessful is true, it reads appSettingsJson and, under the
 * settings lock, either refreshes the stored timestamp for unchanged JSON or replaces the
 * settings, persists them, calls m and runs each registered runnable. It returns the future from
 * a9.a(null) whether or not anything changed.
 */
package ads.request;

import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.a9;

import adsdk.AdFuture;
import adsdk.AppSettings;
import adsdk.AsyncFunction;

import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsParser implements AsyncFunction {

    public static final AsyncFunction INSTANCE = new SettingsParser();

    @Override
    public final AdFuture apply(Object obj) throws JSONException {
        JSONObject response = (JSONObject)obj;
        // A missing isSuccessful counts as false, which leaves the settings untouched.
        if (response.optBoolean("isSuccessful", false)) {
            String string = response.getString("appSettingsJson");
            SdkServices app = SdkServices.instance;
            com.google.android.gms.ads.internal.util.f_2 settings = app.settingsProvider.get();
            settings.l();
            synchronized (settings.a) {
                long now = app.clock.currentTimeMillis();
                // Unchanged JSON only moves the last-update time forward, so no runnable runs.
                if (string == null || string.equals(settings.l.json)) {
                    settings.l.lastUpdateMs = now;
                } else {
                    settings.l = new AppSettings(string, now);
                    SharedPreferences.Editor editor = settings.g_3;
                    // Persisting is skipped when no editor is set, but the in-memory settings
                    // still change.
                    if (editor != null) {
                        editor.putString("app_settings_json", string);
                        settings.g_3.putLong("app_settings_last_update_ms", now);
                        settings.g_3.apply();
                    }
                    settings.m();
                    // The runnables run while the lock on settings.a is still held.
                    for (Runnable runnable : settings.c) {
                        runnable.run();
                    }
                }
            }
        }
        return a9.a(null);
    }
}
