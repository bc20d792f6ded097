/* Stand-in for MPAndroidChart's y axis (the library is not served): keeps the settings it is given. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * These are only stored: the stub chart draws no y axis and ignores them, unlike MPAndroidChart.
 */
public class YAxis {
    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    private int labelCount = 6;
    private ValueFormatter valueFormatter;
    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    private float spaceTop = 10f;
    private float spaceBottom = 10f;
    private boolean startAtZero = true;
    private boolean enabled = true;

    public void setLabelCount(int count) {
        this.labelCount = count;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }

    public void setSpaceTop(float percent) {
        this.spaceTop = percent;
    }

    public void setSpaceBottom(float percent) {
        this.spaceBottom = percent;
    }

    public void setStartAtZero(boolean startAtZero) {
        this.startAtZero = startAtZero;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
