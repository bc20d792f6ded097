/*
 * On confirm, closes the dialog and, if the activity's ad manager already has a task handle, gives
 * the handle a new DownloadTask and loads the manager's source with a DownloadCallback.
 */
package app.ui;

import android.content.DialogInterface;

import app.ads.DownloadCallback;
import app.renlera.db.InterstitialAdManager;
import app.handle.TaskHandle;
import util.Logger;
import com.valdara.masterfip.MainActivity;

public class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public ConfirmDialogListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        InterstitialAdManager interstitial = this.activity.adManager;
        TaskHandle handle = interstitial.taskHandle;
        // A null handle means the ad manager isn't ready, so only a log line is written and
        // nothing is loaded.
        if (handle != null) {
            handle.setTask(interstitial.new DownloadTask(null));
            interstitial.taskHandle.load(interstitial.source, new DownloadCallback(interstitial));
        } else {
            Logger.log("Não carregado ainda!");
        }
    }

    public final MainActivity activity;
}
