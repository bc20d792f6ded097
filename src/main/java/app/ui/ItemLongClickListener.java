package app.ui;

import android.view.View;

/**
 * Forwards clicks on a row's chart option to ItemActions.handleChartClick.
 */
public class ItemLongClickListener implements View.OnClickListener {
    public final ItemActions.Holder holder;

    public ItemLongClickListener(ItemActions.Holder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ItemActions.handleChartClick(view, holder.position, holder.id, holder.outer.callback);
    }
}
