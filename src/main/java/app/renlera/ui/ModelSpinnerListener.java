/*
 * Handles a model pick. In normal order it unlocks the year spinner and fills it from the model
 * id. In reversed order the year was already chosen, so it loads the vehicle detail from the model
 * id and the fragment's pendingYearName.
 */
package app.renlera.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import items.ModelItem;

public class ModelSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final ClassicSearchFragment fragment;

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    public ModelSpinnerListener(ClassicSearchFragment frag) {
        this.fragment = frag;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        if (view == null) {
            return;
        }
        ModelItem model = (ModelItem) adapterView.getAdapter().getItem(position);
        // Reversed order ends at the model, so a real model goes straight to the detail. A row
        // without an id falls through to clearing the price.
        if (this.fragment.orderReversed) {
            if (model.id != null) {
                this.fragment.loadVehicleDetail(null, model.id, this.fragment.pendingYearName);
                return;
            }
        } else {
            if (model.id != null) {
                this.fragment.yearSpinner.setEnabled(true);
                this.fragment.yearSpinner.setClickable(true);
                ClassicSearchFragment.loadYears(this.fragment, model.id, null);
                this.fragment.flashView(this.fragment.yearSpinner);
                return;
            }
            // In normal order, a row without an id empties and locks the year spinner before the
            // price is cleared.
            this.fragment.yearSpinner.setAdapter(new ArrayAdapter(view.getContext(), android.R.layout.simple_spinner_dropdown_item, new ArrayList()));
            this.fragment.yearSpinner.setEnabled(false);
            this.fragment.yearSpinner.setClickable(false);
        }
        ClassicSearchFragment.clearPrice(this.fragment);
    }
}
