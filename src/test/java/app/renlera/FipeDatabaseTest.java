/*
 * Checks FipeDatabase's queries over a small known base. fillBase resets the static helper and
 * both handles so that a new base is opened, then inserts three brands (two of type carro, one
 * moto), four models and five ano_modelo rows. AppHost.filledBase reuses it, so changing these
 * rows changes the expected values in other tests too. ids reads _id from each row of a cursor in
 * order, and the tests compare those lists.
 */
package app.renlera;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FipeDatabaseTest {

    /** Two car brands and one motorbike brand, inserted through the app's own insert methods. */
    public static void fillBase() {
        FipeDatabase.helper = null;
        FipeDatabase.readableDb = null;
        FipeDatabase.writableDb = null;
        SQLiteDatabase db = FipeDatabase.getWritableDb();
        FipeDatabase.insertMarca(1, "Volkswagen", "carro", db);
        FipeDatabase.insertMarca(2, "Fiat", "carro", db);
        FipeDatabase.insertMarca(3, "Honda", "moto", db);
        FipeDatabase.insertModelo(10, 1, "Gol 1.0", db);
        FipeDatabase.insertModelo(11, 1, "Golf 2.0", db);
        FipeDatabase.insertModelo(20, 2, "Uno Mille", db);
        FipeDatabase.insertModelo(30, 3, "CG 160", db);
        FipeDatabase.insertAnoModelo(100, "2012 Gasolina", 10, "30000", "29000", "28000", "27000", "005340-6", db);
        FipeDatabase.insertAnoModelo(101, "2015 Gasolina", 10, "40000", "39000", "38000", "37000", "005340-6", db);
        FipeDatabase.insertAnoModelo(110, "2012 Gasolina", 11, "60000", "59000", "58000", "57000", "005310-4", db);
        FipeDatabase.insertAnoModelo(200, "2012 Flex", 20, "20000", "19000", "18000", "17000", "001267-0", db);
        FipeDatabase.insertAnoModelo(300, "2020 Gasolina", 30, "15000", "14000", "13000", "12000", "811063-0", db);
    }

    @Before
    public void setUp() {
        fillBase();
    }

    private static List<String> ids(Cursor c) {
        List<String> ids = new ArrayList<>();
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            ids.add(c.getString(c.getColumnIndexOrThrow("_id")));
        }
        return ids;
    }

    @Test
    public void searchVehiclesFilters() {
        // With every filter empty, the four car rows come back with Fiat's row 200 first; the type
        // leaves out the moto row 300.
        assertEquals(List.of("200", "100", "101", "110"), ids(FipeDatabase.searchVehicles("carro", "", "", "", 0, 0, "", "")));
        assertEquals(List.of("100", "101", "110"), ids(FipeDatabase.searchVehicles("carro", "1", "", "", 0, 0, "", "")));
        // Year 2012 drops row 101, the only 2015 car.
        assertEquals(List.of("200", "100", "110"), ids(FipeDatabase.searchVehicles("carro", "", "", "2012", 0, 0, "", "")));
        // The model name is given in lower case and still matches Golf 2.0.
        assertEquals(List.of("110"), ids(FipeDatabase.searchVehicles("carro", "", "golf 2.0", "", 0, 0, "", "")));
        // Only rows 100 and 101 fit between 25000 and 50000: every price of row 110 is 57000 or
        // more, and every price of row 200 is at most 20000.
        assertEquals(List.of("100", "101"), ids(FipeDatabase.searchVehicles("carro", "", "", "", 25000, 50000, "", "")));
        // The code filter finds the moto row 300 even though the type asked for is carro.
        assertEquals(List.of("300"), ids(FipeDatabase.searchVehicles("carro", "", "", "", 0, 0, "811063", "")));
        // The expected order for prd follows the first price argument downward (60000, 40000,
        // 30000, 20000), and prc expects the reverse.
        assertEquals(List.of("110", "101", "100", "200"), ids(FipeDatabase.searchVehicles("carro", "", "", "", 0, 0, "", "prd")));
        assertEquals(List.of("200", "100", "101", "110"), ids(FipeDatabase.searchVehicles("carro", "", "", "", 0, 0, "", "prc")));
        assertEquals("Fiat", firstBrand(FipeDatabase.searchVehicles("carro", "", "", "", 0, 0, "", "mac")));
        assertEquals("Volkswagen", firstBrand(FipeDatabase.searchVehicles("carro", "", "", "", 0, 0, "", "mad")));
        // mod expects Uno Mille first, and moc puts Golf 2.0 third after the two Gol 1.0 rows, so
        // the model names fall in one order and rise in the other.
        assertEquals("200", ids(FipeDatabase.searchVehicles("carro", "", "", "", 0, 0, "", "mod")).get(0));
        assertEquals("110", ids(FipeDatabase.searchVehicles("carro", "", "", "", 0, 0, "", "moc")).get(2));
    }

    private static String firstBrand(Cursor c) {
        c.moveToFirst();
        return c.getString(c.getColumnIndexOrThrow("marc_tx_nome"));
    }

    @Test
    public void searchByTextMatchesEveryWord() {
        // Every word must match: gol hits both Gol 1.0 and Golf 2.0 and volks narrows the result
        // to Volkswagen, while moto matches the type of row 300 and an empty text returns all five
        // rows.
        assertEquals(List.of("100", "101", "110"), ids(FipeDatabase.searchVehiclesByText("gol volks")));
        assertEquals(List.of("110"), ids(FipeDatabase.searchVehiclesByText("2012 golf 005310")));
        assertEquals(List.of("300"), ids(FipeDatabase.searchVehiclesByText("moto")));
        assertEquals(5, FipeDatabase.searchVehiclesByText("").getCount());
    }

    @Test
    public void brandsReferenceTableAndFavorites() {
        Cursor brands = FipeDatabase.getMarcasByTipo("carro");
        assertEquals(2, brands.getCount());
        // The cursor is read without moveToFirst, so getMarcasByTipo returns it already on its
        // first row, which is Fiat.
        assertEquals("Fiat", brands.getString(brands.getColumnIndexOrThrow("marc_tx_nome")));

        // An empty tabela_referencia gives 0; after a row with tare_id 278 is inserted, the id
        // read back is 278.
        assertEquals(0, FipeDatabase.getReferenceTableId());
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("tare_id", 278);
        FipeDatabase.getWritableDb().insert("tabela_referencia", null, values);
        assertEquals(278, FipeDatabase.getReferenceTableId());

        // Model 10 with the name 2015 Gasolina is row 101. Toggling once gives it a favo_id above
        // 0 while row 100 stays null at index 11, and toggling again clears row 101.
        FipeDatabase.toggleFavorite("10", "2015 Gasolina");
        Cursor row = FipeDatabase.getAnoModeloById("101");
        assertEquals(true, row.getInt(row.getColumnIndexOrThrow("favo_id")) > 0);
        assertEquals(true, FipeDatabase.getAnoModeloById("100").isNull(11));
        FipeDatabase.toggleFavorite("10", "2015 Gasolina");
        assertEquals(true, FipeDatabase.getAnoModeloById("101").isNull(11));
    }
}
