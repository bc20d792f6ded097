/*
 * Spinner whose search dialog is a VehicleSearchDialog; each new dialog is kept so
 * setTipoAutomovel can pass the vehicle type into it.
 */
package com.valdara.masterfip.classes.searchableSpinner;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import search.VehicleSearchDialog;

import java.io.Serializable;

public class SearchbleSpinnerWithLogomarca extends SearchableSpinner {

    // Need to save instance for set the tipoAutomovel
    public VehicleSearchDialog searchDialog;

    public void setTipoAutomovel(String tipo) {
        // searchDialog is set only in getNewSearchableListDialog, so calling this before a dialog
        // exists throws NullPointerException.
        searchDialog.tipoAutomovel = tipo;
    }

    public SearchbleSpinnerWithLogomarca(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public SearchableListDialog getNewSearchableListDialog() {
        VehicleSearchDialog searchableList = new VehicleSearchDialog();
        Bundle args = new Bundle();
        // The item list is passed as a Serializable argument, so it must be a Serializable type or
        // the cast fails.
        args.putSerializable("items", (Serializable)getItems());
        searchableList.setArguments(args);

        setSearchable(searchableList);

        return searchableList;
    }

    public void setSearchable(VehicleSearchDialog searchable) {
        this.searchDialog = searchable;
    }
}
