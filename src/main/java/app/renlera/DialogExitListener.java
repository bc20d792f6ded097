/*
 * Positive-button handler for the no-data alert: cancels the dialog, then finishes the activity
 * held by the owning check task.
 */
package app.renlera;

import android.content.DialogInterface;

public class DialogExitListener implements DialogInterface.OnClickListener {
    public final ReferenceTableCheckTask task;

    public DialogExitListener(ReferenceTableCheckTask task) {
        this.task = task;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        task.activity.finish();
    }
}
