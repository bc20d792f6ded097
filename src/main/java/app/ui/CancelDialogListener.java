/*
 * Dialog button listener that only cancels the dialog; the MainActivity passed in is ignored.
 */
package app.ui;

import android.content.DialogInterface;

import com.valdara.masterfip.MainActivity;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public CancelDialogListener(MainActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
