package app.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Writes a chart value with a fixed number of decimals and Brazilian grouping, e.g. 12345.5 with
 * two digits gives "12.345,50".
 */
public class ChartValueFormatter implements ValueFormatter {

    public final NumberFormat format;

    public ChartValueFormatter(int digits) {
        format = NumberFormat.getNumberInstance(new Locale("pt", "BR"));
        format.setMinimumFractionDigits(digits);
        format.setMaximumFractionDigits(digits);
        format.setGroupingUsed(true);
    }

    @Override
    public String getFormattedValue(float value) {
        return format.format(value);
    }
}
