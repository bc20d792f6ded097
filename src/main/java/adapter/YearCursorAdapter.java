package adapter;

import android.content.Context;
import android.database.Cursor;

/**
 * The model years of the classic search, read from ano_modelo rows.
 */
public class YearCursorAdapter extends CursorSpinnerAdapter {

    public YearCursorAdapter(Context context, int layout, Cursor cursor, String[] from, int[] to, int flags) {
        super(context, layout, cursor, from, to, flags);
    }
}
