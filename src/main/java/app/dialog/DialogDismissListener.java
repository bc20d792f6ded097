/*
 * Forwards a dismissal to the host of the dialog it was created for, so the host learns which
 * BaseDialog closed.
 */
package app.dialog;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final BaseDialog dialog;

    public DialogDismissListener(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        dialog.host.onDialogDismissed(dialog);
    }
}
