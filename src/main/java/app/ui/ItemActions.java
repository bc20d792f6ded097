/*
 * A CursorAdapter whose rows are inflated once in newView, with a Holder kept as the view tag, and
 * refilled from the cursor's current row in bindView. Row controls read holder.id when clicked, so
 * they act on the row last bound to that view. The images, share and chart actions look the
 * ano_modelo row up again by that id through FipeDatabase.getAnoModeloById before calling the
 * static helpers. The cursor must supply _id, mode_tx_nome, marc_tx_nome, anmo_tx_nome,
 * anmo_nr_valor, codigo_fipe and favo_id, or getColumnIndexOrThrow throws.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdara.masterfip.GraficoActivity;
import com.valdara.masterfip.R;
import com.valdara.masterfip.VisualizarActivity;

import app.renlera.FipeDatabase;
import ui.IResultClicked;
import util.Logger;

/**
 * Lists vehicle rows (search results and favourites) and holds the actions on one vehicle: its
 * price chart, its images and sharing it as text.
 */
public class ItemActions extends CursorAdapter {

    /**
     * handleClick does nothing when this is null; ListResultActivity passes null.
     */
    public final IResultClicked callback;

    /** The views of one row and the row it shows. */
    public class Holder {
        /**
         * Lets code that holds only a Holder reach this adapter.
         */
        public final ItemActions outer = ItemActions.this;
        /**
         * position and id are rewritten on every bindView, so a recycled row's listeners follow
         * the row it shows now.
         */
        public int position;
        public String id;
        public TextView model;
        public TextView detail;
        public TextView price;
        public TextView code;
        public ImageView favorite;
    }

    /**
     * listId, rootView and favorites are not kept by this constructor.
     */
    public ItemActions(Context context, Cursor cursor, int listId, View rootView, boolean favorites, IResultClicked callback) {
        super(context, cursor, 0);
        this.callback = callback;
        // Filtering is done by a SearchQueryProvider built on this adapter.
        setFilterQueryProvider(new SearchQueryProvider(this));
    }

    /**
     * Without a root view, and with favorites false.
     */
    public ItemActions(Context context, Cursor cursor, int listId, IResultClicked callback) {
        this(context, cursor, listId, null, false, callback);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // attachToRoot is false because the ListView adds the row itself.
        View row = LayoutInflater.from(context).inflate(R.layout.item_resultado, parent, false);
        Holder holder = new Holder();
        holder.model = row.findViewById(R.id.tv_modelo);
        holder.detail = row.findViewById(R.id.tv_detalhe);
        holder.price = row.findViewById(R.id.tv_preco);
        holder.code = row.findViewById(R.id.tv_codigo_fipe);
        holder.favorite = row.findViewById(R.id.iv_favorito);
        // Listeners get the holder rather than row data, so they stay correct when the view is
        // rebound.
        row.setOnClickListener(new ItemClickListener(holder));
        row.findViewById(R.id.opcao_grafico).setOnClickListener(new ItemLongClickListener(holder));
        holder.favorite.setOnClickListener(new ItemSelectListener(holder));
        // The row is looked up by holder.id when the option is tapped, not when the view is made.
        row.findViewById(R.id.opcao_visualizar).setOnClickListener(v -> openImages(v, FipeDatabase.getAnoModeloById(holder.id), null, (Activity) v.getContext()));
        row.findViewById(R.id.opcao_compartilhar).setOnClickListener(v -> shareText(FipeDatabase.getAnoModeloById(holder.id), null, (Activity) v.getContext()));
        row.setTag(holder);
        return row;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // The tag was set in newView, so every view reaching here has a Holder.
        Holder holder = (Holder) view.getTag();
        holder.position = cursor.getPosition();
        holder.id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
        holder.model.setText(cursor.getString(cursor.getColumnIndexOrThrow("mode_tx_nome")));
        holder.detail.setText(cursor.getString(cursor.getColumnIndexOrThrow("marc_tx_nome")) + " - "
                + cursor.getString(cursor.getColumnIndexOrThrow("anmo_tx_nome")));
        holder.price.setText(Logger.formatCurrency(cursor.getDouble(cursor.getColumnIndexOrThrow("anmo_nr_valor"))));
        holder.code.setText(cursor.getString(cursor.getColumnIndexOrThrow("codigo_fipe")));
        // A favo_id above 0 shows the checked star; 0 shows the border star.
        holder.favorite.setImageResource(cursor.getInt(cursor.getColumnIndexOrThrow("favo_id")) > 0
                ? R.drawable.ic_star_checked : R.drawable.ic_star_border_black);
    }

    /** A row click goes to the list's own handler. */
    public static void handleClick(View view, int position, String id, IResultClicked callback) {
        if (callback != null) {
            callback.call(view, id);
        }
    }

    /** The row's chart option. */
    public static void handleChartClick(View view, int position, String id, IResultClicked callback) {
        // The row is fetched again by id rather than taken from the list's cursor.
        openChart(view, FipeDatabase.getAnoModeloById(id), null, (Activity) view.getContext());
    }

    /** The row's star: toggles the favourite. */
    public static void handleFavoriteClick(int position, String id, IResultClicked callback) {
        Cursor row = FipeDatabase.getAnoModeloById(id);
        // Favourites are keyed by mode_id and anmo_tx_nome, the same pair as the favoritos
        // columns.
        FipeDatabase.toggleFavorite(row.getString(row.getColumnIndexOrThrow("mode_id")), row.getString(row.getColumnIndexOrThrow("anmo_tx_nome")));
        // Both values are already copied into strings, so the cursor can be closed here.
        row.close();
        Logger.log("Operação realizada com sucesso!");
    }

    /** Opens the price chart of the cursor's row. */
    public static void openChart(View view, Cursor cursor, ItemActions adapter, Activity activity) {
        Intent intent = new Intent(activity, GraficoActivity.class);
        intent.putExtra("ANMO_ID", cursor.getString(cursor.getColumnIndexOrThrow("_id")));
        // ANMO_ID and LABEL are the extras GraficoActivity reads; mode_tx_nome "Sedan" and
        // anmo_tx_nome "2015" give the label "Sedan 2015".
        intent.putExtra("LABEL", cursor.getString(cursor.getColumnIndexOrThrow("mode_tx_nome")) + " "
                + cursor.getString(cursor.getColumnIndexOrThrow("anmo_tx_nome")));
        activity.startActivity(intent);
    }

    /** Opens the images of the cursor's vehicle. */
    public static void openImages(View view, Cursor cursor, ItemActions adapter, Activity activity) {
        Bundle params = new Bundle();
        // Brand, model and year travel together in one Bundle under "PARAMS".
        params.putString("MARCA", cursor.getString(cursor.getColumnIndexOrThrow("marc_tx_nome")));
        params.putString("MODELO", cursor.getString(cursor.getColumnIndexOrThrow("mode_tx_nome")));
        params.putString("ANO", cursor.getString(cursor.getColumnIndexOrThrow("anmo_tx_nome")));
        Intent intent = new Intent(activity, VisualizarActivity.class);
        intent.putExtra("PARAMS", params);
        activity.startActivity(intent);
    }

    /** Shares the cursor's vehicle and price as text. */
    public static void shareText(Cursor cursor, ItemActions adapter, Activity activity) {
        // The text has the form "brand model year: price (FIPE code)", with the price written by
        // Logger.formatCurrency.
        String text = cursor.getString(cursor.getColumnIndexOrThrow("marc_tx_nome")) + " "
                + cursor.getString(cursor.getColumnIndexOrThrow("mode_tx_nome")) + " "
                + cursor.getString(cursor.getColumnIndexOrThrow("anmo_tx_nome")) + ": "
                + Logger.formatCurrency(cursor.getDouble(cursor.getColumnIndexOrThrow("anmo_nr_valor")))
                + " (FIPE " + cursor.getString(cursor.getColumnIndexOrThrow("codigo_fipe")) + ")";
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // createChooser shows the app picker each time, under the title "Compartilhar".
        activity.startActivity(Intent.createChooser(intent, "Compartilhar"));
    }
}
