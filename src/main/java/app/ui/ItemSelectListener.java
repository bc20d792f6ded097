/*
 * Click listener that passes its holder's position, id and outer callback to
 * ItemActions.handleFavoriteClick, without the clicked view.
 */
package app.ui;

import android.view.View;

public class ItemSelectListener implements View.OnClickListener {
    public final ItemActions.Holder holder;

    public ItemSelectListener(ItemActions.Holder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ItemActions.handleFavoriteClick(holder.position, holder.id, holder.outer.callback);
    }
}
