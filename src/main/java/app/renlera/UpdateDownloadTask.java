/*
 * Opens a gzip-compressed JSON download in the background and passes a streaming JsonReader over
 * it to DataLoadTask on the main thread. The reader is returned unread with the connection still
 * open, so DataLoadTask does all the reading. Any failure yields null, which is passed on
 * unchanged.
 */
package app.renlera;

import android.app.Activity;
import android.os.AsyncTask;

import com.valdara.masterfip.MyApplication;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;

import com.google.gson.stream.JsonReader;

public class UpdateDownloadTask extends AsyncTask<String, Void, JsonReader> {
    public String updateUrl = "http://api.vehicle-prices.example/v1/base-update.json";
    public Activity activity;

    public UpdateDownloadTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public JsonReader doInBackground(String... params) {
        InputStreamReader reader = null;
        //Try to download the JSON base
        try {
            // Create a URL for the desired page
            URL url = new URL(updateUrl);
            HttpURLConnection conn;
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setUseCaches(false);
            conn.setAllowUserInteraction(false);

            conn.connect();

            // GZIPInputStream reads the gzip header on construction, so a body that is not gzip
            // fails here and the task returns null.
            reader = new InputStreamReader(new GZIPInputStream(conn.getInputStream()), "UTF-8");
            JsonReader jsonReader = new JsonReader(reader);
            return jsonReader;
        } catch (Exception e){
        }

        return null;
    }

    @Override
    public void onPostExecute(JsonReader jsonReader) {
        super.onPostExecute(jsonReader);
        new DataLoadTask(activity, jsonReader).execute();
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        if (activity.isFinishing()) {
            if(!(MyApplication.appContext instanceof Activity) || ((Activity) MyApplication.appContext).isFinishing()) {
                return;
            }
        }
    }

}
