package app.renlera.ui;

import android.database.Cursor;
import android.view.View;

import app.ui.ItemActions;

/**
 * Shares the vehicle of the cursor it was built with as text; no view is passed on.
 */
public class RemoveClickListener implements View.OnClickListener {
    public final ClassicSearchFragment fragment;
    public final Cursor cursor;

    public RemoveClickListener(ClassicSearchFragment frag, Cursor cursor) {
        this.fragment = frag;
        this.cursor = cursor;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        ItemActions.shareText(this.cursor, null, this.fragment.getActivity());
    }
}
