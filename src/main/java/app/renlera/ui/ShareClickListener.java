package app.renlera.ui;

import android.database.Cursor;
import android.view.View;

import app.ui.ItemActions;

/**
 * Opens the price chart of the row of the cursor it was built with.
 */
public class ShareClickListener implements View.OnClickListener {
    public final ClassicSearchFragment fragment;
    public final Cursor cursor;

    public ShareClickListener(ClassicSearchFragment frag, Cursor cursor) {
        this.fragment = frag;
        this.cursor = cursor;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        ItemActions.openChart(v, this.cursor, null, this.fragment.getActivity());
    }
}
