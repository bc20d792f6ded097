/*
 * Reloads the filter fragment's brand spinner whenever a different vehicle type is checked in the
 * activity's radio group.
 */
package app.renlera.ui;

import android.widget.RadioButton;
import android.widget.RadioGroup;

public class VehicleTypeListener2 implements RadioGroup.OnCheckedChangeListener {

    public final FilterSearchFragment filterFragment;

    public VehicleTypeListener2(FilterSearchFragment filterSearchFragment) {
        this.filterFragment = filterSearchFragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int i) {
        // The id passed in is the newly checked button, looked up in the activity; its content
        // description is the vehicle type string.
        RadioButton rb = (RadioButton) filterFragment.getActivity().findViewById(i);
        filterFragment.loadBrands((String) rb.getContentDescription());
    }
}
