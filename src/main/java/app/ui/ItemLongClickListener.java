package app.ui;

import android.view.View;

/**
 * Registered as an ordinary OnClickListener, yet it forwards to handleLongClick.
 */
public class ItemLongClickListener implements View.OnClickListener {
    public final ItemActions.Holder holder;

    public ItemLongClickListener(ItemActions.Holder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ItemActions.handleLongClick(view, holder.position, holder.id, holder.outer.callback);
    }
}
