/*
 * Runs a free-text vehicle search on the default text of the SearchActivity held by the given
 * SearchState, as a task that can run off the calling thread.
 */
package com.valdara.masterfip;

import app.renlera.FipeDatabase;

import java.util.concurrent.Callable;

public class SearchCallable implements Callable {

    public final SearchActivity.SearchState owner;

    public SearchCallable(SearchActivity.SearchState searchState) {
        owner = searchState;
    }

    @Override
    public Object call() {
        return FipeDatabase.searchVehiclesByText(owner.searchActivity.defaultSearchText());
    }
}
