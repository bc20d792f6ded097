/*
 * Opens the email chooser with the SUGESTÃO subject tag when the suggestion button is clicked.
 */
package app.dialog;

import android.view.View;

public final class SuggestionClickListener implements View.OnClickListener {

    public final AboutDialog owner;

    public SuggestionClickListener(AboutDialog aboutDialog) {
        owner = aboutDialog;
    }

    @Override
    public final void onClick(View v) {
        owner.sendEmail("SUGEST\u00c3O");
    }
}
