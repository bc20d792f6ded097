package app.dialog;

import android.view.View;

public final class AboutClickListener implements View.OnClickListener {

    public final AboutDialog owner;
    public final int kind;

    public AboutClickListener(final AboutDialog aboutDialog, final int kind2) {
        kind = kind2;
        owner = aboutDialog;
    }

    @Override
    public final void onClick(final View v) {
        final int nOnClickType = kind;
        final AboutDialog owner2 = owner;
        // Kind 0 closes the dialog. Every other value, including 1 from the error button, sends an
        // email tagged as an error.
        switch (nOnClickType) {
            case 0: {
                owner2.dialog.dismiss();
                break;
            }
            default: {
                owner2.sendEmail("ERRO");
                break;
            }
        }
    }
}
