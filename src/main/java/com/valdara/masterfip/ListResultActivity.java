package com.valdara.masterfip;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.ItemActions;
import app.ui.PluginHostActivity;

/**
 * Lists the vehicles of the filter search. The filters arrive in the "PARAMS" bundle; the search
 * runs off the main thread.
 */
public class ListResultActivity extends PluginHostActivity {

    /**
     * Filled in the order of FipeDatabase.searchVehicles' arguments, less the model text and the FIPE
     * code: tipo, marca, ano (the year text), precoDe and precoAte (the price range) and ordenacao
     * (the sort code).
     */
    public static class ListResultParams {
        public String tipo;
        public String marca;
        public String ano;
        public Integer precoDe;
        public Integer precoAte;
        public String ordenacao;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_result);

        Bundle filters = getIntent().getBundleExtra("PARAMS");
        ListResultParams params = new ListResultParams();
        params.tipo = filters.getString("MARC_TX_TIPO");
        // "0" is the "Todas as marcas" row
        String brand = filters.getString("MARC_ID");
        params.marca = "0".equals(brand) ? "" : brand;
        String year = filters.getString("ANMO_TX_NOME");
        params.ano = "Todos os anos".equals(year) ? "" : "Zero kil\u00f4metro".equals(year) ? "Zero" : year;
        params.precoDe = filters.getInt("PRECO_MIN", 0);
        params.precoAte = filters.getInt("PRECO_MAX", 0);
        params.ordenacao = "prc";

        ListResultCallable search = new ListResultCallable(params);
        Handler main = new Handler(Looper.getMainLooper());
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            Cursor rows = (Cursor) search.call();
            main.post(() -> showResults(rows));
        });
    }

    public final void showResults(Cursor rows) {
        ListView list = findViewById(R.id.list_resultado);
        list.setAdapter(new ItemActions(this, rows, R.id.list_resultado, null));
        int count = rows.getCount();
        ((TextView) findViewById(R.id.tv_qtd_resultado)).setText(count + (count == 1 ? " resultado" : " resultados"));
    }
}
