/*
 * Compares the remote reference-table id with the locally stored one and reacts on the main
 * thread. doInBackground downloads the JSON text with a plain GET and returns null on any failure.
 * onPostExecute reads tare_id from the first array element and opens AtualizarTabelaActivity when
 * it differs from the local id. If the download failed and the local database has no table id, an
 * alert is shown whose OK button finishes the activity through DialogExitListener.
 */
package app.renlera;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.valdara.masterfip.AtualizarTabelaActivity;
import com.valdara.masterfip.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;

public class ReferenceTableCheckTask extends AsyncTask<String, Void, String> {
    public String referenceTableUrl = "http://api.vehicle-prices.example/v1/tabela-referencia.json";
    /**
     * Used both to start the update activity and, through DialogExitListener, to finish it.
     */
    public Activity activity;

    public ReferenceTableCheckTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public String doInBackground(String... params) {

        String json = null;
        String line;

        InputStreamReader reader = null;
        //Try to download the JSON base
        try {
            // Create a URL for the desired page
            URL url = new URL(referenceTableUrl);
            HttpURLConnection conn;
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setUseCaches(false);
            conn.setAllowUserInteraction(false);

            conn.connect();

            // Read all the text returned by the server
            StringBuilder stringBuilder = new StringBuilder();
            // An HTTP error status makes getInputStream throw, which lands in the empty catch, so
            // the method returns null and onPostExecute takes the offline branch.
            reader = new InputStreamReader(conn.getInputStream(), "UTF-8");
            BufferedReader buff = new BufferedReader(reader);
            // Lines are joined without their line breaks, which does not change how the JSON
            // parses.
            while((line = buff.readLine()) != null) {
                stringBuilder.append(line);
            }
            buff.close();
            conn.disconnect();

            return stringBuilder.toString();
        } catch (Exception e) {
        }
        return json;
    }

    @Override
    public void onPostExecute(String json) {
        super.onPostExecute(json);

        try {
            int tabelaSqlite = FipeDatabase.getReferenceTableId();

            if (json != null) {
                JSONArray dados = new JSONArray(json);

                // Example: a local id of 0 (empty table) and any non-zero remote id start the
                // update, while equal ids do nothing. An empty array or a missing tare_id throws
                // and is only logged.
                if (tabelaSqlite != dados.getJSONObject(0).getInt("tare_id")) {
                    Intent intent = new Intent(activity, AtualizarTabelaActivity.class);
                    activity.startActivity(intent);
                }
            } else if (tabelaSqlite == 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder
                        .setMessage("O aplicativo está sem dados.\nPara continuar, conecte a internet e abra o aplicativo novamente para que o MasterFIPE consiga realizar o download do banco de dados.")
                        .setTitle("Falha na conexão")
                        .setIcon(R.drawable.ic_cancel);
                builder.setPositiveButton("OK", new DialogExitListener(this));
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        } catch (Exception ex) {
            Log.e("chdebug", ex.toString());
        }
    }

}
