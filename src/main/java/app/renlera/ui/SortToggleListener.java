/*
 * Flips the search order on the shared fragment and turns the order icon by half a turn.
 */
package app.renlera.ui;

import android.view.View;
import android.widget.ImageView;

import com.valdara.masterfip.R;

public class SortToggleListener implements View.OnClickListener {
    public final ClassicSearchFragment fragment;

    public SortToggleListener(ClassicSearchFragment frag) {
        this.fragment = frag;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.fragment.toggleOrder(Boolean.TRUE, Boolean.TRUE);
        ImageView icon = (ImageView) v.findViewById(R.id.iv_bt_trocarOrdem);
        // Adding 180 to the current rotation makes each tap flip the icon again. The icon must sit
        // inside the clicked view.
        icon.animate().rotation(icon.getRotation() + 180.0f).start();
    }
}
