/*
 * Loads one model-year row in the background and draws its four stored prices as a bar chart in
 * the activity's gv_grafico view. onPreExecute shows a progress dialog, and doInBackground fetches
 * the row through FipeDatabase.getAnoModeloById. onPostExecute then configures the axes and
 * legend, fills the data, closes the cursor and cancels the dialog. Bars are labelled with the
 * current calendar year and the three years before it, oldest on the left.
 */
package app.renlera;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;

import com.valdara.masterfip.MyApplication;
import com.valdara.masterfip.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import app.chart.ChartValueFormatter;

import java.util.ArrayList;
import java.util.Calendar;

public class PriceChartTask extends AsyncTask<String, String, Cursor> {

    public Activity activity;
    public ProgressDialog progressDialog;
    /**
     * The _id of the ano_modelo row to chart.
     */
    public String recordId;
    /**
     * Legend text for the single data set.
     */
    public String label;

    public PriceChartTask(Activity activity, String recordId, String label) {
        this.activity = activity;
        this.recordId = recordId;
        this.label = label;
    }

    @Override
    public Cursor doInBackground(String... params) {

        Cursor cursor;
        // The execute arguments are ignored; the row comes only from recordId.
        cursor = FipeDatabase.getAnoModeloById(recordId);
        return cursor;
    }

    @Override
    public void onPostExecute(Cursor cursor) {
        super.onPostExecute(cursor);
        // Any exception during setup is logged under chdebug, and the steps after it, including
        // closing the cursor and cancelling the dialog, do not run.
        try {
            BarChart chart = activity.findViewById(R.id.gv_grafico);

            chart.setDescription("Mês atual como referência");
            chart.setDrawValueAboveBar(true);
            // With only four bars, the count stays under this limit of 5, so each bar's value is
            // drawn.
            chart.setMaxVisibleValueCount(5);

            chart.setPinchZoom(false);

            chart.setDrawGridBackground(true);

            chart.animateY(1000);

            XAxis xl = chart.getXAxis();
            xl.setPosition(XAxis.XAxisPosition.BOTTOM);
            xl.setDrawGridLines(false);
            xl.setSpaceBetweenLabels(2);

            ChartValueFormatter yValueFormatter = new ChartValueFormatter(2);

            YAxis leftAxis = chart.getAxisLeft();
            leftAxis.setLabelCount(8);
            leftAxis.setValueFormatter(yValueFormatter);
            leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            leftAxis.setSpaceTop(20f);
            leftAxis.setSpaceBottom(30f);

            // Starting at zero keeps bar heights proportional to price.
            leftAxis.setStartAtZero(true);

            YAxis rightAxis = chart.getAxisRight();
            rightAxis.setEnabled(false); // no right axis

            Legend l = chart.getLegend();
            l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
            l.setForm(Legend.LegendForm.SQUARE);
            l.setFormSize(9f);
            l.setTextSize(11f);
            l.setXEntrySpace(4f);

            fillChart(chart, cursor);
            cursor.close();

            progressDialog.cancel();
        } catch (Exception ex) {
            Log.e("chdebug", ex.toString());
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        Context context = activity;
        // When the activity is finishing, the application context is tried instead. No dialog is
        // shown unless that context is an Activity that is not finishing, which avoids opening a
        // window on a dying activity.
        if(activity.isFinishing()) {
            context = MyApplication.appContext;
            if(!(context instanceof Activity) || ((Activity) context).isFinishing()) {
                return;
            }
        }

        progressDialog = ProgressDialog.show(context,
                "Aguarde", "Montando o gráfico...");
    }

    /**
     * Expects the cursor on a row holding all four price columns. If there is no row or a column
     * is missing, the exception is swallowed and the chart gets no data.
     */
    public final void fillChart(BarChart chart, Cursor cursor) {
        try {
            int ano_atual = Calendar.getInstance().get(Calendar.YEAR);

            ArrayList<String> Xvals = new ArrayList<String>();
            ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();

            // With current year Y, index 0 is labelled Y-3 and takes anmo_nr_valor_3, and so on up
            // to index 3, labelled Y, which takes anmo_nr_valor.
            String ano = String.valueOf(ano_atual - 3);
            Xvals.add(ano);
            yVals1.add(new BarEntry(cursor.getFloat(cursor.getColumnIndexOrThrow("anmo_nr_valor_3")), 0));

            ano = String.valueOf(ano_atual - 2);
            Xvals.add(ano);
            yVals1.add(new BarEntry(cursor.getFloat(cursor.getColumnIndexOrThrow("anmo_nr_valor_2")), 1));

            ano = String.valueOf(ano_atual - 1);
            Xvals.add(ano);
            yVals1.add(new BarEntry(cursor.getFloat(cursor.getColumnIndexOrThrow("anmo_nr_valor_1")), 2));

            ano = String.valueOf(ano_atual);
            Xvals.add(ano);
            yVals1.add(new BarEntry(cursor.getFloat(cursor.getColumnIndexOrThrow("anmo_nr_valor")), 3));

            BarDataSet set1 = new BarDataSet(yVals1, label);
            // 35% of each bar slot is left as a gap.
            set1.setBarSpacePercent(35f);
            set1.setColor(activity.getResources().getColor(R.color.color_black));

            ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
            dataSets.add(set1);

            BarData data = new BarData(Xvals, dataSets);
            data.setValueTextSize(9f);

            ChartValueFormatter yValueFormatter = new ChartValueFormatter(2);
            data.setValueFormatter(yValueFormatter);
            data.setValueTextColor(activity.getResources().getColor(R.color.color_black));

            chart.setData(data);
        } catch (Exception ex) {
            // Sem dados para renderizar o gráfico
        }
    }
}
