/*
 * Handles a year pick and saves its name on the fragment as pendingYearName. In reversed order the
 * year follows the brand, so a real year loads models from pendingBrandId and that name. In normal
 * order the year is the last step and loads the vehicle detail by its id.
 */
package app.renlera.ui;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public class YearSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final ClassicSearchFragment fragment;

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    public YearSpinnerListener(ClassicSearchFragment frag) {
        this.fragment = frag;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        if (view == null) {
            return;
        }
        // The adapter's item is a Cursor positioned on this row, and both columns are read from it
        // right away.
        Cursor cursor = (Cursor) adapterView.getAdapter().getItem(position);
        String yearId = cursor.getString(cursor.getColumnIndexOrThrow("anmo_id"));
        this.fragment.pendingYearName = cursor.getString(cursor.getColumnIndexOrThrow("anmo_tx_nome"));
        if (this.fragment.orderReversed) {
            // The placeholder row is recognised by its text, not its id. Picking it empties and
            // locks the model spinner and leaves the price alone.
            if (!this.fragment.pendingYearName.equals("Escolha o ano...")) {
                this.fragment.modelSpinner.setEnabled(true);
                this.fragment.modelSpinner.setClickable(true);
                ClassicSearchFragment.loadModels(this.fragment, this.fragment.pendingBrandId, this.fragment.pendingYearName);
                this.fragment.flashView(this.fragment.modelSpinner);
                return;
            }
            this.fragment.modelSpinner.setAdapter(new ArrayAdapter(view.getContext(), android.R.layout.simple_spinner_dropdown_item, new ArrayList()));
            this.fragment.modelSpinner.setEnabled(false);
            this.fragment.modelSpinner.setClickable(false);
            return;
        }
        // In normal order, a row without an id only clears the price.
        if (yearId != null) {
            this.fragment.loadVehicleDetail(yearId, null, null);
        } else {
            ClassicSearchFragment.clearPrice(this.fragment);
        }
    }
}
