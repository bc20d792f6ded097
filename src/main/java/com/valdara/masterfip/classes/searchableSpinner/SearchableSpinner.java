/*
 * Replaces the spinner's own popup with a search dialog. performClick builds a new
 * SearchableListDialog from the adapter's current items, gives it this spinner as listener along
 * with the stored title and button text, and shows it on the hosting FragmentActivity. When the
 * user picks an item, onItemSelected looks it up in the items again and selects its index.
 */
package com.valdara.masterfip.classes.searchableSpinner;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import androidx.fragment.app.FragmentActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A spinner whose click opens a list dialog with a search box; the item picked there becomes the
 * spinner's selection.
 */
public class SearchableSpinner extends Spinner implements SearchableListDialog.OnSearchableItemClicked {

    public SearchableListDialog searchableListDialog;
    public String title;
    public String positiveButton;

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // performClick replaces this dialog, so the list shown matches the adapter when the user
        // taps.
        searchableListDialog = getNewSearchableListDialog();
    }

    public SearchableListDialog getNewSearchableListDialog() {
        SearchableListDialog dialog = new SearchableListDialog();
        Bundle args = new Bundle();
        // The items go into the Bundle as a Serializable list.
        args.putSerializable("items", (Serializable) getItems());
        dialog.setArguments(args);
        return dialog;
    }

    /** The adapter's items, in order. */
    public List<Object> getItems() {
        List<Object> items = new ArrayList<>();
        SpinnerAdapter adapter = getAdapter();
        // A null adapter gives an empty list.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            items.add(adapter.getItem(i));
        }
        return items;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPositiveButton(String text) {
        this.positiveButton = text;
    }

    @Override
    public boolean performClick() {
        // A disabled spinner ignores the tap and reports it as not handled.
        if (!isEnabled()) {
            return false;
        }
        Context context = getContext();
        // Removes ContextWrapper layers until the FragmentActivity is reached; the spinner must
        // sit in one for the cast when showing.
        while (!(context instanceof FragmentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        searchableListDialog = getNewSearchableListDialog();
        searchableListDialog.listener = this;
        searchableListDialog.title = title;
        searchableListDialog.positiveButton = positiveButton;
        searchableListDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "searchable");
        return true;
    }

    @Override
    public void onItemSelected(Object item, int position) {
        // indexOf uses equals to find the picked item among the adapter's current items.
        setSelection(getItems().indexOf(item));
    }
}
