/*
 * Reacts to a brand pick by storing the brand id on the shared search fragment and unlocking the
 * spinner that comes next. The fragment's orderReversed flag chooses that step: the year spinner
 * when true, the model spinner otherwise. A row without an id empties and locks both instead. The
 * year listener later reads the stored pendingBrandId to load models in reversed order.
 */
package app.renlera.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import items.BrandItem;

public class BrandSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final ClassicSearchFragment fragment;

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    public BrandSpinnerListener(ClassicSearchFragment frag) {
        this.fragment = frag;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // A selection event can arrive with no row view; it is ignored, and the spinners and price
        // stay as they are.
        if (view == null) {
            return;
        }
        BrandItem brand = (BrandItem) adapterView.getAdapter().getItem(position);
        // This is stored before the branch, even when null, so a later year pick in reversed order
        // loads models for this brand.
        this.fragment.pendingBrandId = brand.id;
        if (brand.id != null) {
            // In reversed order, year comes before model, so the year spinner is filled by brand
            // id. Otherwise models load first.
            if (this.fragment.orderReversed) {
                this.fragment.yearSpinner.setEnabled(true);
                this.fragment.yearSpinner.setClickable(true);
                ClassicSearchFragment.loadYears(this.fragment, null, brand.id);
                this.fragment.flashView(this.fragment.yearSpinner);
            } else {
                this.fragment.modelSpinner.setEnabled(true);
                this.fragment.modelSpinner.setClickable(true);
                ClassicSearchFragment.loadModels(this.fragment, brand.id, null);
                this.fragment.flashView(this.fragment.modelSpinner);
            }
        } else {
            // A brand row without an id resets both dependent spinners to empty, locked lists.
            this.fragment.modelSpinner.setAdapter(new ArrayAdapter(view.getContext(), android.R.layout.simple_spinner_dropdown_item, new ArrayList()));
            this.fragment.modelSpinner.setEnabled(false);
            this.fragment.modelSpinner.setClickable(false);
            this.fragment.yearSpinner.setAdapter(new ArrayAdapter(view.getContext(), android.R.layout.simple_spinner_dropdown_item, new ArrayList()));
            this.fragment.yearSpinner.setEnabled(false);
            this.fragment.yearSpinner.setClickable(false);
        }
        // This runs on every pick that has a view, so any shown price is dropped whenever the
        // brand changes.
        ClassicSearchFragment.clearPrice(this.fragment);
    }
}
