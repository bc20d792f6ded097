/* Stand-in for MPAndroidChart's bar chart (the library is not served): a plain view that keeps the data it is given and draws its bars simply. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private String description = "";
    private boolean drawValueAboveBar = true;
    private int maxVisibleValueCount = 100;
    private boolean pinchZoom;
    private boolean drawGridBackground;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        this.drawValueAboveBar = enabled;
    }

    /**
     * The count is kept but unused, so value labels are always drawn, where MPAndroidChart hides
     * them once the entries exceed it.
     */
    public void setMaxVisibleValueCount(int count) {
        this.maxVisibleValueCount = count;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    /** No animation: the bars are drawn at their full height. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float text = 12 * getResources().getDisplayMetrics().scaledDensity;
        paint.setTextSize(text);
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setColor(Color.GRAY);
        canvas.drawText(description, getWidth() - text, getHeight() - text, paint);
        if (data == null || data.getDataSetCount() == 0 || data.getXVals().isEmpty()) return;

        float top = 3 * text, bottom = getHeight() - 4 * text;
        float slot = (float) getWidth() / data.getXVals().size();
        float max = 0;
        for (int i = 0; i < data.getDataSetCount(); i++)
            for (BarEntry e : data.getDataSetByIndex(i).getYVals()) max = Math.max(max, e.getVal());
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < data.getXVals().size(); i++) {
            paint.setColor(Color.BLACK);
            canvas.drawText(data.getXVals().get(i), slot * i + slot / 2, bottom + 1.5f * text, paint);
        }
        // Only the first data set is drawn, while MPAndroidChart draws each set and groups bars at
        // the same x index. No axis lines, grid or legend forms are drawn either.
        BarDataSet set = data.getDataSetByIndex(0);
        float gap = slot * set.getBarSpacePercent() / 200f;
        paint.setTextSize(data.getValueTextSize() * getResources().getDisplayMetrics().scaledDensity);
        for (BarEntry e : set.getYVals()) {
            // Heights run from 0 up to the largest value of all sets, ignoring the YAxis spacing
            // and start settings that MPAndroidChart applies.
            float h = max <= 0 ? 0 : (bottom - top) * e.getVal() / max;
            float left = slot * e.getXIndex();
            paint.setColor(set.getColor());
            canvas.drawRect(left + gap, bottom - h, left + slot - gap, bottom, paint);
            paint.setColor(data.getValueTextColor());
            String label = data.getValueFormatter() == null ? String.valueOf(e.getVal()) : data.getValueFormatter().getFormattedValue(e.getVal());
            canvas.drawText(label, left + slot / 2, drawValueAboveBar ? bottom - h - text / 2 : bottom - h + text, paint);
        }
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(set.getColor());
        canvas.drawText(set.getLabel() == null ? "" : set.getLabel(), text, getHeight() - text, paint);
    }
}
