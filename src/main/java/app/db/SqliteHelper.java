package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the local price base. A new base gets the tables the queries read, empty until the first
 * download fills them, and the favourites table, which downloads keep.
 */
public class SqliteHelper extends SQLiteOpenHelper {

    public SqliteHelper(Context context) {
        super(context, "masterfipe.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE marca (_id INTEGER PRIMARY KEY, marc_id INTEGER, marc_tx_nome TEXT, marc_tx_tipo TEXT)");
        db.execSQL("CREATE TABLE modelo (_id INTEGER PRIMARY KEY, marc_id INTEGER, mode_id INTEGER, mode_tx_nome TEXT)");
        db.execSQL("CREATE TABLE ano_modelo (_id INTEGER PRIMARY KEY, anmo_id INTEGER, mode_id INTEGER, anmo_tx_nome TEXT, "
                + "anmo_nr_valor INTEGER, anmo_nr_valor_1 INTEGER, anmo_nr_valor_2 INTEGER, anmo_nr_valor_3 INTEGER, codigo_fipe TEXT)");
        db.execSQL("CREATE TABLE tabela_referencia (_id INTEGER PRIMARY KEY, tare_id INTEGER)");
        db.execSQL("CREATE TABLE favoritos (_id INTEGER PRIMARY KEY AUTOINCREMENT, mode_id INTEGER, anmo_tx_nome TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
