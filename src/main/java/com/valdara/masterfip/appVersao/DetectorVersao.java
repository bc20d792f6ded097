/*
 * Starts a version check on the shared thread pool. When the published version code is above 92
 * and the given activity is still open, it shows a dialog that cannot be dismissed. The dialog's
 * only button opens the store page of the reported package and closes the activity.
 */
package com.valdara.masterfip.appVersao;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

public class DetectorVersao {
    public static void check(final Activity activity) {
        new CheckVersion(new CheckVersion.OnCheckVersion() {
            @Override
            public void onCheck(final VersaoApp versionApp) {
                // A screen that was left while the request ran can show no dialog.
                if (92 >= versionApp.getVersionCode() || activity.isFinishing()) return;

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);

                // With no cancel and no negative button, the user can only leave the dialog
                // through Atualizar.
                alertDialog.setCancelable(false);
                alertDialog.setMessage("Para continuar utilizando esse aplicativo é necessário atualizar para a nova versão!")
                        .setTitle(String.format("Versão nova (%s)", versionApp.getVersionName()));
                alertDialog.setPositiveButton("Atualizar", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + versionApp.getPackageApp())));
                        activity.finish();
                    }
                });
                AlertDialog alertDialogNav = alertDialog.create();

                // Showing Alert Message
                alertDialogNav.show();
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
