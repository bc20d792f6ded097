/*
 * Click listener tied to one row holder; it reads the holder's position and id when clicked, not
 * when it was created.
 */
package app.ui;

import android.view.View;

/** Forwards clicks on an item to ItemActions.handleClick. */
public class ItemClickListener implements View.OnClickListener {
    public final ItemActions.Holder holder;

    public ItemClickListener(ItemActions.Holder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        ItemActions.handleClick(view, holder.position, holder.id, holder.outer.callback);
    }
}
