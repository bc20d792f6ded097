/*
 * One AsyncTask serving two separate jobs, chosen by the kind fixed in the constructor: kind 0
 * holds a root View, kind 1 holds a c_2. For kind 0, doInBackground runs the favorites join query
 * off the main thread, and onPostExecute binds the cursor to the favorites list and writes a count
 * label. For kind 1, doInBackground builds an https query URI from adTarget.r, may rewrite it
 * through adTarget.u, and returns the X3 string joined to the encoded query by '#'. onPostExecute
 * then loads that string into adTarget.s.
 */
package app.renlera;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.ItemActions;

import com.valdara.masterfip.R;

import d4.gp;
import d4.qr1;
import d4.rr1;

import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class FavoritesAsyncTask extends AsyncTask<Void, Void, Object> {
    /**
     * 0 selects the favorites path and 1 the c_2 path. Both doInBackground and onPostExecute
     * switch on it and treat any non-zero value as the c_2 path.
     */
    public final int kind;
    /**
     * Typed Object because it holds either a View or a c_2. Each use casts it according to kind,
     * so the constructor and the casts must stay in step.
     */
    public Object target;

    public FavoritesAsyncTask(View rootView) {
        super();
        this.kind = 0;
        target = rootView;
    }

    /**
     * Returns only the model-years that have a matching favorites row (inner join on model id and
     * year name), cheapest first. The cursor is already on its first row and is handed on
     * unclosed.
     */
    private Cursor loadFavorites() {
        SQLiteDatabase readableDb;
        readableDb = FipeDatabase.getReadableDb();

        String query = "SELECT anmo._id, anmo.anmo_id, anmo.anmo_nr_valor, anmo.anmo_tx_nome, mode.mode_id, " +
                "mode.mode_tx_nome, marc.marc_tx_nome, marc.marc_tx_tipo, fav._id as favo_id, anmo.codigo_fipe, marc.marc_id " +
                "FROM marca marc " +
                "INNER JOIN modelo mode ON mode.marc_id = marc._id " +
                "INNER JOIN ano_modelo anmo ON anmo.mode_id = mode._id " +
                "INNER JOIN favoritos fav ON fav.mode_id = mode._id AND fav.anmo_tx_nome = anmo.anmo_tx_nome " +
                "ORDER BY anmo.anmo_nr_valor ";

        Cursor cursor = readableDb.rawQuery(
                query,
                null
        );
        cursor.moveToFirst();

        return cursor;
    }

    private void showFavorites(Cursor mCursor) {
        super.onPostExecute(mCursor);

        TextView qtdTextView = ((View) target).findViewById(R.id.tv_qtd_favorito);

        // The adapter is built even when the views are missing, but it is attached only when both
        // the list and the count label exist.
        ItemActions mAdapter = new ItemActions(((View) target).getContext(), mCursor, R.id.list_favoritos, (View) target, true, null);
        ListView listView = ((View) target).findViewById(R.id.list_favoritos);

        if(listView != null && qtdTextView != null) {
            listView.setAdapter(mAdapter);
            // Label example: 0 rows keep the no-favorites message, 1 row gives "1 favorito", and 3
            // rows give "3 favoritos".
            int qtdRegistro = mCursor.getCount();
            String text = "Você não possui nenhum favorito!";
            if (mCursor.getCount() > 0) {
                text = qtdRegistro + " favorito";
                if (qtdRegistro > 1) {
                    text = text + "s";
                }
            }
            qtdTextView.setText(text);
        }
    }

    public FavoritesAsyncTask(com.google.android.gms.ads.internal.c_2 adTarget) {
        super();
        this.kind = 1;
        this.target = adTarget;
    }

    @Override
    public Object doInBackground(Void... params) {
        switch (this.kind) {
            case 0:
                return loadFavorites();
            default:
                com.google.android.gms.ads.internal.c_2 adTarget = (com.google.android.gms.ads.internal.c_2) this.target;

                try {
                    // Waits at most 1000 ms on adTarget.p. On interruption, failure or timeout,
                    // the exception goes to g.a_2.k and u keeps whatever it held before.
                    adTarget.u = adTarget.p.get(1000L, TimeUnit.MILLISECONDS);
                } catch (InterruptedException | ExecutionException | TimeoutException e) {
                    g.a_2.k("", e);
                }

                Uri.Builder builder = new Uri.Builder();
                // The path comes from gp.d.l(), cast to String. Then query, pubId and each entry
                // of adTarget.r.d() are appended, so a map key equal to query or pubId adds a
                // second parameter instead of replacing the first.
                builder.scheme("https://").appendEncodedPath((String) gp.d.l());
                builder.appendQueryParameter("query", adTarget.r.r);
                builder.appendQueryParameter("pubId", adTarget.r.p);
                Map<String, String> extraParams = adTarget.r.d();
                for (String str : extraParams.keySet()) {
                    builder.appendQueryParameter(str, extraParams.get(str));
                }
                Uri uri = builder.build();
                qr1 adDataProcessor = adTarget.u;
                // Only a non-null u rewrites the URI, via u.c with u.b.g(adTarget.q). If that
                // throws rr1, the unprocessed URI is kept.
                if (adDataProcessor != null) {
                    try {
                        uri = adDataProcessor.c(uri, adDataProcessor.b.g(adTarget.q));
                    } catch (rr1 ex) {
                        g.a_2.k("Unable to process ad data", ex);
                    }
                }
                String adUrl = adTarget.X3();
                String encodedQuery = uri.getEncodedQuery();
                // The builder is pre-sized to both lengths plus one for '#'; for example, X3 "abc"
                // and query "x=1" give capacity 7 and "abc#x=1". String.valueOf turns a null part
                // into the text null.
                return new StringBuilder(((String.valueOf(adUrl).length() + 1) + String.valueOf(encodedQuery).length())).append(adUrl).append("#").append(encodedQuery).toString();
        }

    }

    @Override
    public void onPostExecute(Object obj) {
        switch (this.kind) {
            case 0:
                showFavorites((Cursor) obj);
                return;
            default:
                String str = (String) obj;
                com.google.android.gms.ads.internal.c_2 adTarget = (com.google.android.gms.ads.internal.c_2) this.target;

                // Nothing is loaded when s is null or the result string is null.
                if (adTarget.s != null && str != null) {
                    adTarget.s.loadUrl(str);
                    return;
                }
                return;
        }
    }
}
