/* Stand-in for the app's on-demand ad handle around the ad SDK: load() loads a placeholder interstitial and the callback shows it. */
package app.handle;

import android.app.Activity;

import app.ads.DownloadCallback;
import app.callback.SplashCallback;

public class TaskHandle {
    public SplashCallback task;

    public void setTask(SplashCallback task) {
        this.task = task;
    }

    public void load(Activity source, DownloadCallback callback) {
        i3.a_2.a(source, "ca-app-pub-0000000000000000/0000000006", new a3.e_2(new a3.e_2.a_2()), callback);
    }
}
