/*
 * Rebuilds the local price tables from a streamed JSON document, then opens MainActivity. On the
 * UI thread, onPreExecute drops and recreates the marca, modelo, ano_modelo and tabela_referencia
 * tables. doInBackground then reads the JSON through the shared JsonReader and inserts the rows in
 * one transaction, calling publishProgress at steady intervals of marca, modelo and ano_modelo
 * rows so that onProgressUpdate can advance the bar. The String result tells onPostExecute the
 * outcome: empty on success, null on failure. Only success clears the PRIMEIRO flag, but the
 * activity is replaced by MainActivity either way.
 */
package app.renlera;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ProgressBar;

import com.valdara.masterfip.MainActivity;
import com.valdara.masterfip.MyApplication;
import com.valdara.masterfip.R;
import app.db.SqliteHelper;
import com.google.gson.stream.JsonReader;

/**
 * Insere os dados na base de dados.
 *
 */

public class DataLoadTask extends AsyncTask<String, Void, String> {

    /**
     * Owns the progress bar and the preferences, and is finished in onPostExecute once the load
     * ends.
     */
    public Activity activity;
    /**
     * doInBackground consumes this reader from the opening of the top-level object to its end.
     */
    public JsonReader reader;

    /**
     * Null when the activity's layout has no barra_progresso view, which is why onProgressUpdate
     * checks it.
     */
    public ProgressBar progressBar;

    public DataLoadTask(Activity activity, JsonReader reader){
        this.activity = activity;
        this.reader = reader;

        // The view is looked up only once, here, so the activity's content view must already be
        // set when the task is built, or the field stays null.
        progressBar = (ProgressBar) this.activity.findViewById(R.id.barra_progresso);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        // recria as tabelas, a menos que as duas atividades estejam finalizando
        if (!activity.isFinishing() ||
                !(MyApplication.context instanceof Activity) || !((Activity) MyApplication.context).isFinishing()) {

            // The helper is created lazily and kept in a static field, so later tasks reuse it. It
            // is built on the application context rather than on this activity.
            if (FipeDatabase.helper == null) {
                FipeDatabase.helper = new SqliteHelper(MyApplication.context);
            }
            SQLiteOpenHelper sqLiteOpenHelper = FipeDatabase.helper;

            try {
                SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();

                // Holds this database object's monitor while the tables are rebuilt, so other code
                // that synchronizes on the same object cannot run between the drops and the
                // creates.
                synchronized (db) {
                    // Children go before parents, because ano_modelo references modelo and modelo
                    // references marca. tabela_referencia references nothing.
                    db.execSQL("DROP TABLE IF EXISTS tabela_referencia");

                    db.execSQL("DROP TABLE IF EXISTS ano_modelo");
                    db.execSQL("DROP TABLE IF EXISTS modelo");
                    db.execSQL("DROP TABLE IF EXISTS marca");

                    // Tables are created parents first, in the order marca, modelo, ano_modelo.
                    // _id is an INTEGER PRIMARY KEY and so aliases the SQLite rowid, while marc_id
                    // holds the id read from the JSON.
                    db.execSQL("CREATE TABLE marca (" +
                            "_id INTEGER PRIMARY KEY," +
                            "marc_id INTEGER," +
                            "marc_tx_nome TEXT," +
                            "marc_tx_tipo TEXT" +
                            " )");
                    // These indexes cover the JSON ids (marc_id, mode_id, anmo_id) and each
                    // child's parent column, so lookups by those columns need no full table scan.
                    db.execSQL("CREATE INDEX idx_marca" +
                            " ON marca(marc_id ASC)");


                    db.execSQL("CREATE TABLE modelo (" +
                            "_id INTEGER PRIMARY KEY," +
                            "marc_id INTEGER," +
                            "mode_id INTEGER," +
                            "mode_tx_nome TEXT," +

                            " FOREIGN KEY (marc_id) REFERENCES marca (_id)" +
                            " )");
                    db.execSQL("CREATE INDEX idx_modelo_marca" +
                            " ON modelo(marc_id ASC)");
                    db.execSQL("CREATE INDEX idx_modelo_modelo" +
                            " ON modelo(mode_id ASC)");


                    db.execSQL("CREATE TABLE ano_modelo (" +
                            "_id INTEGER PRIMARY KEY," +
                            "anmo_id INTEGER," +
                            "mode_id INTEGER," +
                            "anmo_tx_nome TEXT," +

                            "anmo_nr_valor INTEGER," +
                            "anmo_nr_valor_1 INTEGER," +
                            "anmo_nr_valor_2 INTEGER," +
                            "anmo_nr_valor_3 INTEGER," +

                            "codigo_fipe TEXT," +

                            " FOREIGN KEY (mode_id) REFERENCES modelo (_id)" +
                            " )");
                    db.execSQL("CREATE INDEX idx_ano_modelo" +
                            " ON ano_modelo(mode_id ASC)");
                    db.execSQL("CREATE INDEX idx_ano_ano" +
                            " ON ano_modelo(anmo_id ASC)");

                    // Has no index and no foreign key, and gets one row per tare_id object in the
                    // JSON.
                    db.execSQL("CREATE TABLE tabela_referencia (" +
                            "_id INTEGER PRIMARY KEY," +
                            "tare_id INTEGER" +
                            " )");
                }
            } catch (Exception e) {
            }
        }

    }

    @Override
    public String doInBackground(String... params) {
        // Counts every marca, modelo and ano_modelo row and is never reset, so the publish cadence
        // runs on across sections. For example, with 500 marca rows, publishes happen at counts 0
        // and 410, and the first modelo row is count 500, so the next publish comes at 820, the
        // 321st modelo row.
        int contador = 0;
        SQLiteDatabase db = null;

        try{
            db = FipeDatabase.getWritableDb();

            // All inserts share this transaction, so nothing is committed until
            // setTransactionSuccessful and endTransaction run after every section has been read.
            db.beginTransaction();

            // The document must be one JSON object whose members are arrays of row objects.
            // Sections may come in any order, and any member other than the four known names has
            // its whole value skipped.
            reader.beginObject();
            while (reader.hasNext()){
                String tag = reader.nextName();
                if (tag.equals("marca")){
                    reader.beginArray();

                    while (reader.hasNext()){
                        reader.beginObject();

                        String marc_id = null;
                        String marc_tx_nome = null;
                        String marc_tx_tipo = null;

                        // Keys inside a row object may come in any order, and unknown keys are
                        // skipped. When a key repeats, the later value overwrites the earlier one.
                        while (reader.hasNext()) {
                            String key = reader.nextName();

                            if (key.equals("marc_id")) {
                                // Gson's nextString also accepts a JSON number and returns its
                                // text, so ids may arrive either as numbers or as strings.
                                marc_id = reader.nextString();
                            } else if (key.equals("marc_tx_nome")) {
                                marc_tx_nome = reader.nextString();
                            } else if (key.equals("marc_tx_tipo")) {
                                marc_tx_tipo = reader.nextString();
                            } else {
                                reader.skipValue();
                            }
                        }

                        // A row without marc_id reaches Integer.parseInt(null), which throws
                        // NumberFormatException, and the catch below then undoes the whole load. A
                        // missing name or type is passed on as null.
                        FipeDatabase.insertMarca(Integer.parseInt(marc_id), marc_tx_nome, marc_tx_tipo, db);
                        // contador % 410 is 0 at counts 0, 410, 820 and so on, so the first row
                        // and every 410th row after it add one step to the bar.
                        if (contador % 410 == 0) {
                            publishProgress();
                        }
                        contador++;

                        reader.endObject();
                    }
                } else if (tag.equals("modelo")){
                    reader.beginArray();
                    while (reader.hasNext()){
                        reader.beginObject();

                        String mode_id = null;
                        String marc_id = null;
                        String mode_tx_nome = null;

                        while (reader.hasNext()) {
                            String key = reader.nextName();

                            if (key.equals("mode_id")) {
                                mode_id = reader.nextString();
                            } else if (key.equals("marc_id")) {
                                marc_id = reader.nextString();
                            } else if (key.equals("mode_tx_nome")) {
                                mode_tx_nome = reader.nextString();
                            } else {
                                reader.skipValue();
                            }
                        }

                        // Both mode_id and marc_id must be present and numeric, or parseInt throws
                        // and the entire load is rolled back.
                        FipeDatabase.insertModelo(Integer.parseInt(mode_id), Integer.parseInt(marc_id), mode_tx_nome, db);

                        if (contador % 410 == 0){
                            publishProgress();
                        }
                        contador++;

                        reader.endObject();
                    }
                    reader.endArray();
                    // modelo and ano_modelo each end with one extra step beyond the 410-row
                    // cadence. continue then skips the shared endArray below, which would
                    // otherwise close an array a second time.
                    publishProgress();
                    continue;

                } else if (tag.equals("ano_modelo")){
                    reader.beginArray();
                    while (reader.hasNext()){
                        reader.beginObject();

                        String anmo_id = null;
                        String anmo_tx_nome = null;
                        String mode_id = null;

                        String anmo_nr_valor = null;
                        String anmo_nr_valor_1 = null;
                        String anmo_nr_valor_2 = null;
                        String anmo_nr_valor_3 = null;

                        String codigo_fipe = null;

                        while (reader.hasNext()) {
                            String key = reader.nextName();

                            if (key.equals("mode_id")) {
                                mode_id = reader.nextString();
                            } else if (key.equals("anmo_tx_nome")) {
                                anmo_tx_nome = reader.nextString();
                            } else if (key.equals("anmo_id")) {
                                anmo_id = reader.nextString();
                            } else if (key.equals("anmo_nr_valor")) {
                                anmo_nr_valor = reader.nextString();
                            } else if (key.equals("anmo_nr_valor_1")) {
                                anmo_nr_valor_1 = reader.nextString();
                            } else if (key.equals("anmo_nr_valor_2")) {
                                anmo_nr_valor_2 = reader.nextString();
                            } else if (key.equals("anmo_nr_valor_3")) {
                                anmo_nr_valor_3 = reader.nextString();
                            } else if (key.equals("codigo_fipe")) {
                                codigo_fipe = reader.nextString();
                            } else {
                                reader.skipValue();
                            }
                        }

                        // Only anmo_id and mode_id are parsed here. The four value fields and
                        // codigo_fipe are passed on exactly as read, and may be null.
                        FipeDatabase.insertAnoModelo(Integer.parseInt(anmo_id), anmo_tx_nome, Integer.parseInt(mode_id),
                                anmo_nr_valor, anmo_nr_valor_1, anmo_nr_valor_2, anmo_nr_valor_3, codigo_fipe, db);

                        if (contador % 410 == 0){
                            publishProgress();
                        }
                        contador++;

                        reader.endObject();
                    }
                    reader.endArray();
                    publishProgress();
                    continue;

                } else if (tag.equals("tabela_referencia")){
                    reader.beginArray();

                    while (reader.hasNext()){
                        reader.beginObject();

                        String tare_id = null;

                        while (reader.hasNext()){
                            String key = reader.nextName();

                            if (key.equals("tare_id")){
                                tare_id = reader.nextString();
                            } else {
                                reader.skipValue();
                            }
                        }

                        // These rows bypass FipeDatabase but still go into the same transaction.
                        // They advance neither contador nor the progress bar.
                        ContentValues values = new ContentValues();
                        values.put("tare_id", tare_id);

                        db.insert("tabela_referencia", "null", values);

                        reader.endObject();
                    }


                } else {
                    reader.skipValue();
                    continue;
                }
                // Closes the array only for the marca and tabela_referencia branches. modelo and
                // ano_modelo close their own arrays and continue past this line, and an unknown
                // member also continues, since skipValue has already consumed its whole value.
                reader.endArray();
            }

            // endTransaction commits only because setTransactionSuccessful runs first. The
            // connection is then closed.
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();

            reader.endObject();

        } catch (Exception e) {
            Log.e("chdebug", e.toString());
            // a failed load keeps none of its rows and counts as not done
            if (db != null && db.isOpen() && db.inTransaction()) {
                // endTransaction without setTransactionSuccessful rolls the inserts back, so the
                // tables that onPreExecute recreated stay empty.
                db.endTransaction();
                db.close();
            }
            return null;
        }

        // onPostExecute treats any non-null value as success. The params are never read.
        return "";
    }

    @Override
    public void onProgressUpdate(Void... values){
        // Runs on the UI thread once per publishProgress call, and each call adds one unit to the
        // bar's progress.
        if (progressBar != null){
            progressBar.incrementProgressBy(1);
        }
    }

    @Override
    public void onPostExecute(String resultado) {
        // Only a successful load clears PRIMEIRO. After a failure, the flag keeps its earlier
        // value.
        if (resultado != null) {
            // apply writes to disk in the background, so the UI thread is not blocked here.
            SharedPreferences shared = activity.getSharedPreferences("PRIMEIRO_ACESSO", Context.MODE_PRIVATE);
            shared.edit().putBoolean("PRIMEIRO", false).apply();
        }

        // MainActivity is started and this activity finished whether or not the load succeeded.
        Intent intent = new Intent(this.activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
