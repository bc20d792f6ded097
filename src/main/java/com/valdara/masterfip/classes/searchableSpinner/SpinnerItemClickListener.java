/*
 * Handles a tap in a searchable list dialog by reporting the tapped adapter item and its position
 * to the dialog's listener, then dismissing the dialog.
 */
package com.valdara.masterfip.classes.searchableSpinner;

import android.view.View;
import android.widget.AdapterView;

public class SpinnerItemClickListener implements AdapterView.OnItemClickListener {
    public final SearchableListDialog dialog;

    public SpinnerItemClickListener(SearchableListDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.listener.onItemSelected(dialog.adapter.getItem(position), position);
        dialog.getDialog().dismiss();
    }
}
