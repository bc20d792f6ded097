/*
 * Handles the about dialog's close and error-report buttons: kind 0 dismisses the dialog, and any
 * other kind opens the email chooser with the ERRO subject tag.
 */
package app.dialog;

import android.view.View;

public final class AboutClickListener implements View.OnClickListener {

    public final AboutDialog owner;
    public final int kind;

    public AboutClickListener(final AboutDialog aboutDialog, final int kind) {
        this.kind = kind;
        owner = aboutDialog;
    }

    @Override
    public final void onClick(final View v) {
        switch (kind) {
            case 0: {
                // Relies on show having set owner.dialog.
                owner.dialog.dismiss();
                break;
            }
            default: {
                owner.sendEmail("ERRO");
                break;
            }
        }
    }
}
