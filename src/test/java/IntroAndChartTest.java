/*
 * Covers two screens that need no network: the first-run intro and the yearly price chart. The
 * intro test finds the ViewPager with find, a depth-first walk of the view tree, counts its pages
 * and presses the done button by its text. The chart test builds a one-row base through
 * FipeDatabase's insert methods, runs the chart task inline and reads the bar data back from the
 * chart view.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.valdara.masterfip.GraficoActivity;
import com.valdara.masterfip.R;
import com.valdara.masterfip.SplashScreen;
import com.valdara.masterfip.introducao.IntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import app.renlera.FipeDatabase;
import app.renlera.PriceChartTask;

/** First-run intro (six slides, done opens the splash) and the price chart (four yearly bars). */
@RunWith(RobolectricTestRunner.class)
public class IntroAndChartTest {

    @Test
    public void introShowsSixSlidesAndDoneOpensSplash() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        View root = intro.getWindow().getDecorView();
        assertEquals(6, find(root, ViewPager.class).getAdapter().getCount());

        ArrayList<View> done = new ArrayList<>();
        // The done button is found by its shown text, since the test holds no id for it; the first
        // match is clicked.
        root.findViewsWithText(done, "PRONTO", View.FIND_VIEWS_WITH_TEXT);
        done.get(0).performClick();

        assertTrue(intro.isFinishing());
        assertEquals(SplashScreen.class.getName(),
                shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chartShowsTheFourYearlyPricesOldestFirst() {
        // Clearing the static helper and both handles makes getWritableDb open a new base, so rows
        // left by other tests are not seen.
        FipeDatabase.helper = null;
        FipeDatabase.readableDb = FipeDatabase.writableDb = null;
        SQLiteDatabase db = FipeDatabase.getWritableDb();
        FipeDatabase.insertMarca(1, "Fiat", "carro", db);
        FipeDatabase.insertModelo(10, 1, "Uno", db);
        FipeDatabase.insertAnoModelo(100, "2010 Gasolina", 10, "4000", "3000", "2000", "1000", "001004-9", db);

        // AsyncTask work then runs on the calling thread, so the chart is filled by the time the
        // looper idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GraficoActivity.class)
                .putExtra("ANMO_ID", "100").putExtra("LABEL", "Uno 2010 Gasolina");
        GraficoActivity activity = Robolectric.buildActivity(GraficoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        BarData data = ((BarChart) activity.findViewById(R.id.gv_grafico)).getData();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // The labels are the last four calendar years ending with the current one: with current
        // year Y they are Y-3, Y-2, Y-1 and Y, in that order.
        assertEquals(Arrays.asList(String.valueOf(year - 3), String.valueOf(year - 2), String.valueOf(year - 1),
                String.valueOf(year)), data.getXVals());
        float[] bars = new float[4];
        for (int i = 0; i < 4; i++) bars[i] = data.getDataSetByIndex(0).getYVals().get(i).getVal();
        // The four prices were inserted as 4000, 3000, 2000, 1000 and come out as 1000 to 4000, so
        // the last price argument lands on the oldest year and the first on the current year.
        assertTrue(Arrays.equals(new float[] {1000, 2000, 3000, 4000}, bars));
        assertEquals("Uno 2010 Gasolina", data.getDataSetByIndex(0).getLabel());

        // a chart started while its screen is already finishing does not crash
        activity.finish();
        // The task runs against an activity whose finish was already called; the test passes as
        // long as the idle below throws nothing.
        new PriceChartTask(activity, "100", "Uno 2010 Gasolina").execute();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the view itself when it has the type; otherwise it returns the first match among its
     * children, searched depth first, or null when there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
