/*
 * Static data access for the vehicle price database. A shared SqliteHelper is opened lazily, and
 * one readable and one writable SQLiteDatabase are cached and reopened on demand. Reads join
 * marca, modelo and ano_modelo, then join favoritos on model id plus year name: a left join flags
 * favorites, an inner join restricts to them. Query methods return cursors already moved to the
 * first row and leave closing to the caller. The insert helpers take the target database as a
 * parameter and write the same id into _id and the table's own id column.
 */
package app.renlera;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valdara.masterfip.MyApplication;

import app.db.SqliteHelper;

import java.util.ArrayList;
import java.util.List;

public class FipeDatabase {
    /**
     * Created once from the application context and shared by both getters; both cached databases
     * come from it.
     */
    public static SqliteHelper helper;
    public static SQLiteDatabase readableDb;
    public static SQLiteDatabase writableDb;

    /**
     * Looks for a favorites row with the same model id and year name, then deletes it if found and
     * inserts it otherwise, so two calls restore the original state. Returns true on every path.
     */
    public static Boolean toggleFavorite(String modeId, String anmo_nome) {
        SQLiteDatabase db = getWritableDb();
        ContentValues insertModelo = new ContentValues();

        SQLiteDatabase readableDb;
        readableDb = getReadableDb();

        String[] columns = new String[]{"_id"};
        String table = "favoritos";
        String selection = "mode_id = ? AND anmo_tx_nome = ?";
        String[] selectionArgs = new String[]{modeId, anmo_nome};

        // Verifico se o favorito já existe
        Cursor rs = readableDb.query(table,
                columns,    // columns
                selection,  // selection
                selectionArgs,  // selection args (params)
                null,           // group by
                null,           // having
                null            // order
        );
        rs.moveToFirst();
        int found = rs.getCount();
        // The count is read first so the cursor can be closed before the write below.
        rs.close();
        if(found > 0) {
            String where = "mode_id LIKE ? AND anmo_tx_nome LIKE ?";
            db.delete("favoritos", where, new String[]{modeId, anmo_nome});
        } else {
            insertModelo.put("mode_id", modeId);
            insertModelo.put("anmo_tx_nome", anmo_nome);
            db.insert("favoritos", "null", insertModelo);
        }

        return true;
    }

    /**
     * Synchronized on the class, so concurrent callers cannot create two helpers or race on
     * reopening. A closed handle is replaced from the existing helper, which is necessarily set
     * once readableDb was assigned.
     */
    public static synchronized SQLiteDatabase getReadableDb() {
        if (readableDb == null) {
            if (helper == null) {
                helper = new SqliteHelper(MyApplication.appContext);
            }

            readableDb = helper.getReadableDatabase();
        } else if (!readableDb.isOpen()) {
            readableDb = helper.getReadableDatabase();
        }

        return readableDb;
    }

    public static synchronized SQLiteDatabase getWritableDb() {
        if (writableDb == null) {
            if (helper == null) {
                helper = new SqliteHelper(MyApplication.appContext);
            }

            writableDb = helper.getWritableDatabase();
        } else if (!writableDb.isOpen()) {
            writableDb = helper.getWritableDatabase();
        }

        return writableDb;
    }

    /**
     * Fetches one model-year by its _id with all four price columns (PriceChartTask plots these as
     * four years), plus favo_id, which is null when the left join finds no favorite.
     */
    public static Cursor getAnoModeloById(String anmo_id) {
        SQLiteDatabase readableDb;
        readableDb = getReadableDb();

        String querySql = "SELECT anmo._id, anmo.anmo_id, anmo.anmo_nr_valor, anmo.anmo_nr_valor_1, anmo.anmo_nr_valor_2, " +
                "anmo.anmo_nr_valor_3, anmo.anmo_tx_nome, mode.mode_id, " +
                "mode.mode_tx_nome, marc.marc_tx_nome, marc.marc_tx_tipo, fav._id as favo_id , anmo.codigo_fipe " +
                "FROM marca marc " +
                "INNER JOIN modelo mode ON mode.marc_id = marc._id " +
                "INNER JOIN ano_modelo anmo ON anmo.mode_id = mode._id " +
                "LEFT JOIN favoritos fav ON fav.mode_id = mode._id AND fav.anmo_tx_nome = anmo.anmo_tx_nome " +
                "WHERE anmo._id = ? " +
                "ORDER BY anmo.anmo_nr_valor";

        String[] anmoId = {
                anmo_id
        };

        Cursor cursor = readableDb.rawQuery(querySql, anmoId);
        cursor.moveToFirst();

        return cursor;
    }

    /**
     * Builds the WHERE clause from optional filters; an empty string, or a price of 0 or less,
     * turns a filter off. No String parameter may be null and neither price may be null, because
     * isEmpty and the > 0 checks would throw. Each ? placeholder's argument is added to args in
     * the same order its placeholder is appended.
     */
    public static Cursor searchVehicles(String tipo, String marc_id, String modelo,
                                        String ano, Integer preco_de, Integer preco_ate,
                                        String codigo_fipe, String ordenacao) {
        SQLiteDatabase readableDb;
        readableDb = getReadableDb();

        // User input is passed to the query as bound arguments
        List<String> args = new ArrayList<String>();
        String querySql = "WHERE marc.marc_tx_tipo = ?";
        args.add(tipo);
        // A non-empty codigo_fipe replaces the type condition and its argument entirely, so the
        // search spans every type; the later filters still narrow it.
        if(!codigo_fipe.isEmpty()) {
            querySql = "WHERE anmo.codigo_fipe like ? ";
            args.clear();
            args.add("%" + codigo_fipe + "%");
        }

        if(!marc_id.isEmpty()) {
            querySql += " AND marc._id = ? ";
            args.add(marc_id);
        }

        if(!ano.isEmpty()) {
            querySql += " AND anmo.anmo_tx_nome like ? ";
            args.add("%" + ano + "%");
        }

        if(!modelo.isEmpty()) {
            // Each space-separated word must appear in the model name; for example, "gol 1.0" adds
            // two conditions, bound as %gol% and %1.0%. Two consecutive spaces yield an empty
            // word, which becomes %% and matches any name.
            String[] keywords = modelo.split(" ");
            for (int i = 0; i < keywords.length; i++) {
                querySql = querySql.concat(" AND mode.mode_tx_nome like ? ");
                args.add("%" + keywords[i].trim().replace("'", "") + "%");
            }
        }
        // Prices are Integers appended as literals rather than bound, so args stays aligned with
        // the ? placeholders only.
        if(preco_de > 0) {
            querySql += " AND anmo_nr_valor >= " + preco_de;
        }
        if(preco_ate > 0) {
            querySql += " AND anmo_nr_valor <= " + preco_ate;
        }

        // An unrecognised ordenacao code adds no ORDER BY at all, while an empty one falls back to
        // ascending price.
        if(!ordenacao.isEmpty()) {
                  if (ordenacao.equals("mac")) querySql = querySql.concat(" ORDER BY marc.marc_tx_nome ");
             else if (ordenacao.equals("mad")) querySql = querySql.concat(" ORDER BY marc.marc_tx_nome DESC");
             else if (ordenacao.equals("moc")) querySql = querySql.concat(" ORDER BY mode.mode_tx_nome");
             else if (ordenacao.equals("mod")) querySql = querySql.concat(" ORDER BY mode.mode_tx_nome DESC");
             else if (ordenacao.equals("prc")) querySql = querySql.concat(" ORDER BY anmo.anmo_nr_valor");
             else if (ordenacao.equals("prd")) querySql = querySql.concat(" ORDER BY anmo.anmo_nr_valor DESC");
        } else {
            querySql = querySql.concat(" ORDER BY anmo_nr_valor");
        }

        // The filter text is appended right after the joins, which is why it always begins with
        // WHERE above.
        String query = "SELECT anmo._id, anmo.anmo_id, anmo.anmo_nr_valor, anmo.anmo_tx_nome, mode.mode_id, " +
                "mode.mode_tx_nome, marc.marc_tx_nome, favo._id as favo_id, marc.marc_tx_tipo , anmo.codigo_fipe, marc.marc_id " +
                "FROM marca marc " +
                "INNER JOIN modelo mode ON mode.marc_id = marc._id " +
                "INNER JOIN ano_modelo anmo ON anmo.mode_id = mode._id " +
                "LEFT JOIN favoritos favo ON favo.mode_id = mode._id AND favo.anmo_tx_nome = anmo.anmo_tx_nome " + querySql;

        Cursor cursor = readableDb.rawQuery(query, args.toArray(new String[0]));
        cursor.moveToFirst();

        return cursor;
    }

    /**
     * Every space-separated word must occur somewhere in the concatenation of year name, brand,
     * type, code and model name, and the words are ANDed together. Null or empty text adds no
     * WHERE and returns every model-year.
     */
    public static Cursor searchVehiclesByText(String texto) {
        SQLiteDatabase readableDb;
        readableDb = getReadableDb();

        String query = "SELECT anmo._id, anmo.anmo_id, anmo.anmo_nr_valor, anmo.anmo_tx_nome, mode.mode_id, " +
        "mode.mode_tx_nome, marc.marc_tx_nome, favo._id as favo_id, marc.marc_tx_tipo , anmo.codigo_fipe, marc.marc_id " +
        "FROM marca marc " +
        "INNER JOIN modelo mode ON mode.marc_id = marc._id " +
        "INNER JOIN ano_modelo anmo ON anmo.mode_id = mode._id " +
        "LEFT JOIN favoritos favo ON favo.mode_id = mode._id AND favo.anmo_tx_nome = anmo.anmo_tx_nome ";

        List<String> args = new ArrayList<String>();
        if(texto != null && !texto.isEmpty()) {
            String[] palavras = texto.split(" ");
            query = query + " WHERE ";
            for (int i = 0; i < palavras.length; i++) {
                query = query + " (anmo.anmo_tx_nome || ' ' || marc.marc_tx_nome || ' ' || marc.marc_tx_tipo || ' ' || codigo_fipe || ' ' || mode.mode_tx_nome) LIKE ? AND ";
                args.add("%" + palavras[i].trim().replace("'", "") + "%");
            }
            // Strips the trailing "AND " left by the loop; for example, two words end as "(...)
            // LIKE ? AND  (...) LIKE ? ".
            query = query.substring(0, query.length() - "AND ".length());
        }

        Cursor cursor = readableDb.rawQuery(query, args.toArray(new String[0]));
        cursor.moveToFirst();

        return cursor;
    }

    /**
     * Brands of one type, sorted by name; the cursor is empty when the type has none.
     */
    public static Cursor getMarcasByTipo(String tipo) {
        SQLiteDatabase db;
        db = getReadableDb();

        String[] columns = new String[]{"_id", "marc_id", "marc_tx_nome"};
        String table = "marca";
        String selection = "marc_tx_tipo = ?";
        String[] selectionArgs = new String[]{tipo};

        Cursor cursor = db.query(
                table,
                columns,     // columns
                selection,   // selection
                selectionArgs, // selection args (params)
                null,            // group by
                null,            // having
                "marc_tx_nome ASC"  // order by
        );
        cursor.moveToFirst();

        return cursor;
    }

    /**
     * Returns tare_id from the first row returned, or 0 when tabela_referencia is empty.
     * ReferenceTableCheckTask reads 0 as having no local data.
     */
    public static int getReferenceTableId() {
        SQLiteDatabase db;
        db = getReadableDb();

        String[] colunas = new String[]{"tare_id"};
        String tabela = "tabela_referencia";
        Cursor registros = db.query(
                tabela,   // tabela
                colunas,  // colunas
                null,     // colunsas de filtro
                null,     // dados do filtro
                null,     // agrupamento
                null,     // filtro de agrupamento
                null      // ordenacao
        );
        registros.moveToFirst();
        int tareId = registros.getCount() > 0 ? registros.getInt(0) : 0;
        registros.close();
        return tareId;
    }

    /**
     * Uses the same id for _id and anmo_id and stores the price values as the given strings. The
     * result of insert is ignored, so a conflicting row is not reported.
     */
    public static void insertAnoModelo(int id, String nome, int modelo, String valor, String val_1, String val_2, String val_3, String codigoFipe, SQLiteDatabase db) {
        ContentValues insertModelo = new ContentValues();
        insertModelo.put("_id", id);
        insertModelo.put("anmo_tx_nome", nome);
        insertModelo.put("mode_id", modelo);
        insertModelo.put("anmo_id", id);
        insertModelo.put("anmo_nr_valor", valor);
        insertModelo.put("anmo_nr_valor_1", val_1);
        insertModelo.put("anmo_nr_valor_2", val_2);
        insertModelo.put("anmo_nr_valor_3", val_3);
        insertModelo.put("codigo_fipe", codigoFipe);

        db.insert("ano_modelo", "null", insertModelo);
    }

    /**
     * The id goes to both _id and marc_id; modelo rows reference the _id through their marc_id.
     */
    public static void insertMarca(int id, String nome, String tipo, SQLiteDatabase db) {
        ContentValues insertMarca = new ContentValues();
        insertMarca.put("_id", id);
        insertMarca.put("marc_id", id);
        insertMarca.put("marc_tx_nome", nome);
        insertMarca.put("marc_tx_tipo", tipo);
        db.insert("marca", "null", insertMarca);
    }

    /**
     * The id goes to both _id and mode_id. The marc_id must be the _id of an existing marca row,
     * or the joins will not find this model.
     */
    public static void insertModelo(int id, int marc_id, String nome, SQLiteDatabase db) {
        ContentValues insertModelo = new ContentValues();
        insertModelo.put("_id", id);
        insertModelo.put("marc_id", marc_id);
        insertModelo.put("mode_id", id);
        insertModelo.put("mode_tx_nome", nome);
        db.insert("modelo", "null", insertModelo);
    }
}
