/*
 * Shows a promotional partner screen: it sets the action bar title with an up arrow, fills four
 * text views with fixed strings whose bold tags are rendered by Html.fromHtml, and wires one
 * button that opens an external login page through a web intent. It shares no state beyond the
 * views inflated from the layout, and the views must exist in that layout before the lookups run.
 */
package com.valdara.masterfip;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class ParceriaLinkMotorsActivity extends AppCompatActivity {

    /**
     * Método onCreate() da activity
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parceria_link_motors);

        // getSupportActionBar returns null when the theme supplies no action bar, hence the guard
        // before setting the title and up arrow.
        ActionBar mSupportActionBar = getSupportActionBar();

        //Configura a action bar
        if (mSupportActionBar != null) {
            mSupportActionBar.setTitle("MasterFIPE & LinkMotors");
            mSupportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        String textoPromocional = "Algumas <b>vantagens</b> de <b>negociar</b> seu veículo fazendo um <b>Anúncio VIP</b>!";
        // Lines are joined with br tags rather than newline characters because Html.fromHtml folds
        // plain newlines into spaces.
        String vantagens = "✓ 20x <b>mais</b> visualizações e interessados no seu anúncio" +
                "<br>✓ Aparece nos <b>primeiros resultados</b> das buscas" +
                "<br>✓ Métricas de <b>performance</b> dos anúncios" +
                "<br>✓ Todas os interessados enviados para seu <b>e-mail</b> " +
                "<br>✓ <b>Mais chances</b> de conseguir uma combinação de venda / troca" +
                "<br>";
        // The square brackets are shown as literal text; only the bold tags are markup.
        String codigoPromocional = "[<b>WKN828</b>]";
        String explicacaoVantagem = "Use este <b>código promocional</b> para criar seu <b>Anúncio VIP!</b>";

        //Seta o texto promocional
        ((TextView) findViewById(R.id.texto_promocional)).setText(Html.fromHtml(textoPromocional));

        //Seta o texto promocional (vantagens)
        ((TextView) findViewById(R.id.vantagens_promocional)).setText(Html.fromHtml(vantagens));

        //Seta o código promocional
        ((TextView) findViewById(R.id.tv_codigo_promocional)).setText(Html.fromHtml(codigoPromocional));

        //Seta a explicação do código promocional
        ((TextView) findViewById(R.id.tv_explicacao_codigo)).setText(Html.fromHtml(explicacaoVantagem));

        //Inicializa os botões
        Button bt_promocao = (Button) findViewById(R.id.bt_promocao);

        //Configurações dos botões
        bt_promocao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_VIEW with an https URI lets the system choose an installed app that
                // handles web links.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.linkmotors.com.br/login"));
                startActivity(intent);
            }
        });
    }
}
