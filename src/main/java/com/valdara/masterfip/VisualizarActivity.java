/*
 * Shows a web image search for the brand, model and year passed in the PARAMS bundle of the
 * starting intent. Without a connection it shows a dialog instead, and pressing OK closes the
 * screen.
 */
package com.valdara.masterfip;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.PluginHostActivity;

import util.Logger;

public class VisualizarActivity extends PluginHostActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visualizar);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Visualização");
        actionBar.setDisplayHomeAsUpEnabled(true);

        if (Logger.isConnected()) {

            WebView webView = (WebView) findViewById(R.id.webView_visualizar);
            webView.setWebViewClient(new WebViewClient());

            Bundle bundleReceived = getIntent().getExtras();
            Bundle dados = bundleReceived.getBundle("PARAMS");
            // Uri.encode writes spaces as %20; turning them into + gives the query-string form, so
            // "Gol 1.0" becomes Gol+1.0.
            String ano = Uri.encode(dados.getString("ANO")).replace("%20", "+");
            String modelo = Uri.encode(dados.getString("MODELO")).replace("%20", "+");
            String marca = Uri.encode(dados.getString("MARCA")).replace("%20", "+");
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);

            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(false);
            webView.getSettings().setUseWideViewPort(true);
            // Scale 1 with a wide viewport opens the page zoomed fully out, and pinch zoom still
            // works because the built-in controls stay on while the on-screen buttons are hidden.
            webView.setInitialScale(1);

            // The three parts are joined with + so they form a single search query.
            String carroPesquisar = "https://www.google.com/search?safe=on&site=imghp&tbm=isch&q=" + marca + "+" + modelo + "+" + ano;
            webView.loadUrl(carroPesquisar);

            carroPesquisar = String.format("https://www.google.com.br/search?q=%s+%s+%s&tbm=isch", marca, modelo, ano);
            webView.loadUrl(carroPesquisar);

        } else {

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

            // Setting Dialog Title
            alertDialog.setMessage("Você deve está conectado à INTERNET para a visualização das imagens").setTitle("Imagens")
                    .setIcon(R.drawable.ic_action_olho_preto);

            alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Cancelling the dialog and finishing the activity leave nothing behind, since
                    // no page was loaded without a connection.
                    dialog.cancel();
                    finish();
                }
            });
            AlertDialog alertDialogNav = alertDialog.create();

            // Showing Alert Message
            alertDialogNav.show();
        }
    }
}
