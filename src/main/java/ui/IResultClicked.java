package ui;

import android.view.View;

/**
 * What a result list does when a row is clicked.
 */
public interface IResultClicked {

    void call(View view, String id);

    String getIdTableReference();

    void setIdTableReference(String idTableReference);
}
