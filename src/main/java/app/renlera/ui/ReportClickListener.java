package app.renlera.ui;

import android.database.Cursor;
import android.view.View;

import app.ui.ItemActions;

/**
 * Opens the images of the vehicle of the cursor it was built with.
 */
public class ReportClickListener implements View.OnClickListener {
    public final ClassicSearchFragment fragment;
    public final Cursor cursor;

    public ReportClickListener(ClassicSearchFragment frag, Cursor cursor) {
        this.fragment = frag;
        this.cursor = cursor;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        ItemActions.openImages(v, this.cursor, null, this.fragment.getActivity());
    }
}
