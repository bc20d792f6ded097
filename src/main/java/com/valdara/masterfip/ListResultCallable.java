/*
 * Runs a vehicle search built from the fields of a ListResultParams, with empty strings in two
 * argument positions, as a task that can run off the calling thread.
 */
package com.valdara.masterfip;

import app.renlera.FipeDatabase;

import java.util.concurrent.Callable;

public class ListResultCallable implements Callable {

    public final ListResultActivity.ListResultParams params;

    public ListResultCallable(ListResultActivity.ListResultParams listResultParams) {
        params = listResultParams;
    }

    @Override
    public Object call() {
        return FipeDatabase.searchVehicles(params.tipo, params.marca, "", params.ano, params.precoDe, params.precoAte, "", params.ordenacao);
    }
}
