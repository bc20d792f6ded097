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
        // Without a default query (the marker) every row is listed.
        String query = owner.searchActivity.defaultQuery;
        return FipeDatabase.searchVehiclesByText(query.equals("##vazio##") ? "" : query);
    }
}
