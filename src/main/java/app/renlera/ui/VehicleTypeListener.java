/*
 * When the vehicle type radio choice changes, reloads the brand list and the type icon, then
 * flashes the brand spinner.
 */
package app.renlera.ui;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import util.Logger;

import com.valdara.masterfip.R;

public class VehicleTypeListener implements RadioGroup.OnCheckedChangeListener {
    public final ClassicSearchFragment fragment;

    public VehicleTypeListener(ClassicSearchFragment frag) {
        this.fragment = frag;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton radioButton = (RadioButton) this.fragment.getActivity().findViewById(checkedId);
        // The button's content description is the vehicle type key for both the brand load and the
        // icon, so each button needs one set as a String.
        this.fragment.loadBrands((String) radioButton.getContentDescription());
        Logger.loadIcon((String) radioButton.getContentDescription(), this.fragment.getView(), R.id.iv_icon_carro);
        this.fragment.flashView(this.fragment.brandSpinner);
    }
}
