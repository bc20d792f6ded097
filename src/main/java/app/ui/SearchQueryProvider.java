/*
 * Filter provider that answers each filter constraint with the cursor from
 * FipeDatabase.searchVehiclesByText; the ItemActions argument is not kept.
 */
package app.ui;

import android.database.Cursor;
import android.widget.FilterQueryProvider;

import app.renlera.FipeDatabase;

/**
 * Provides the cursor for filter queries.
 */
public class SearchQueryProvider implements FilterQueryProvider {

    public SearchQueryProvider(ItemActions autocompleteListener) {
    }

    @Override
    public Cursor runQuery(CharSequence charSequence) {
        return FipeDatabase.searchVehiclesByText(charSequence.toString());
    }
}
