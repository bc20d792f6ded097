/*
 * A SimpleCursorAdapter for spinners whose open list inflates dropDownLayout; it starts as the
 * closed layout and, being public, can be changed after construction.
 */
package adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleCursorAdapter;

/**
 * Cursor rows in a spinner; the open list uses dropDownLayout.
 */
public class CursorSpinnerAdapter extends SimpleCursorAdapter {
    public int dropDownLayout;

    public CursorSpinnerAdapter(Context context, int layout, Cursor cursor, String[] from, int[] to, int flags) {
        super(context, layout, cursor, from, to, flags);
        // Without another value, the open list uses the same row layout as the closed spinner.
        this.dropDownLayout = layout;
    }

    @Override
    public View newDropDownView(Context context, Cursor cursor, ViewGroup parent) {
        // attachToRoot is false because the spinner's list adds the row itself.
        return LayoutInflater.from(context).inflate(dropDownLayout, parent, false);
    }
}
