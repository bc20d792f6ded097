package search;

import com.valdara.masterfip.classes.searchableSpinner.SearchableListDialog;

/**
 * The brand list dialog; it knows the vehicle type whose brands it lists.
 */
public class VehicleSearchDialog extends SearchableListDialog {
    public String tipoAutomovel;
}
