package com.valdara.masterfip;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.renlera.PriceChartTask;

/**
 * Tela do gráfico: as quatro médias anuais de um ano/modelo, montadas pela PriceChartTask.
 * Recebe "ANMO_ID" (o _id do ano_modelo) e "LABEL" (a legenda da série).
 */
public class GraficoActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grafico);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Gráfico");
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        String anmoId = getIntent().getStringExtra("ANMO_ID");
        String label = getIntent().getStringExtra("LABEL");
        new PriceChartTask(this, anmoId, label).execute();
    }

    /** No parent activity is declared, so up closes this screen. */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
