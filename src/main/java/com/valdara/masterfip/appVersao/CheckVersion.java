/*
 * Fetches the latest version info with a GET on Config.URL_CHECK in the background, parses the
 * body as JSON into a VersaoApp, and hands it to the listener on the main thread.
 */
package com.valdara.masterfip.appVersao;

import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

class CheckVersion extends AsyncTask<Void, Void, VersaoApp> {

    private OnCheckVersion listener;

    public CheckVersion(OnCheckVersion onCheck) {
        listener = onCheck;
    }

    @Override
    public VersaoApp doInBackground(Void... voids) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(Config.URL_CHECK).openConnection();
            connection.setRequestMethod("GET");
            connection.setUseCaches(false);
            connection.setAllowUserInteraction(false);
            connection.connect();
            StringBuilder sb = new StringBuilder();
            BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream(),"UTF-8"));
            String line;
            // Lines are joined without separators; JSON parsing accepts this because newlines are
            // only whitespace between tokens.
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            br.close();
            connection.disconnect();
            return new Gson().fromJson(sb.toString(), VersaoApp.class);
        } catch (Exception ex) {
            // Any network or parse failure yields null, and onPostExecute then calls no one, so
            // the check fails silently; an empty body also parses to null.
            Log.e("ERRO_BAIXAR_VERSION_INF", ex.getMessage());
        }
        return null;
    }

    @Override
    public void onPostExecute(VersaoApp appVersio) {
        super.onPostExecute(appVersio);
        if (appVersio != null && listener != null) {
            listener.onCheck(appVersio);
        }
    }

    public interface OnCheckVersion {
        void onCheck(VersaoApp appVersio);
    }
}
