/*
 * A DialogFragment that shows the list stored under "items" in its arguments through an
 * ArrayAdapter, filters that list on each query change and sends row clicks to a
 * SpinnerItemClickListener. The caller must set title and positiveButton before show, since
 * onCreateDialog reads them.
 */
package com.valdara.masterfip.classes.searchableSpinner;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;

import com.valdara.masterfip.R;

import java.util.List;

/**
 * Lists the spinner's items under a search box that filters them as the user types.
 */
public class SearchableListDialog extends DialogFragment implements SearchView.OnQueryTextListener {

    public interface OnSearchableItemClicked {
        void onItemSelected(Object item, int position);
    }

    /**
     * SearchableSpinner.performClick sets this to itself before showing the dialog.
     */
    public OnSearchableItemClicked listener;
    public ArrayAdapter<Object> adapter;
    public String title;
    public String positiveButton;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The root is null because the AlertDialog supplies the parent.
        View view = requireActivity().getLayoutInflater().inflate(R.layout.searchable_list_dialog, null);
        // requireArguments throws IllegalStateException when no arguments were set.
        adapter = new ArrayAdapter<>(requireActivity(), android.R.layout.simple_list_item_1,
                (List<Object>) requireArguments().getSerializable("items"));
        ListView list = view.findViewById(R.id.listItems);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new SpinnerItemClickListener(this));
        SearchView search = view.findViewById(R.id.search);
        search.setOnQueryTextListener(this);
        // With a null listener, the positive button only dismisses the dialog.
        return new AlertDialog.Builder(requireActivity()).setTitle(title).setView(view)
                .setPositiveButton(positiveButton, null).create();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submission to SearchView; the list is already filtered while
        // typing.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // ArrayAdapter filters on each item's toString, which is the name for a BrandItem.
        adapter.getFilter().filter(newText);
        return true;
    }
}
