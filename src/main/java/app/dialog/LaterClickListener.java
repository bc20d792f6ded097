package app.dialog;

import android.view.View;

/**
 * Closes the rating dialog without recording anything. It requires show to have set
 * dialog.dialog.
 */
public class LaterClickListener implements View.OnClickListener {

    public final RatingDialog dialog;

    public LaterClickListener(final RatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dialog.dismiss();
    }
}
