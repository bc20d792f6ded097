/* Stand-in for MPAndroidChart's legend (the library is not served): keeps the settings it is given. */
package com.github.mikephil.charting.components;

/**
 * These are only stored; the stub chart ignores them, where MPAndroidChart draws its legend by
 * them.
 */
public class Legend {
    public enum LegendPosition { RIGHT_OF_CHART, BELOW_CHART_LEFT, BELOW_CHART_RIGHT, BELOW_CHART_CENTER }

    public enum LegendForm { SQUARE, CIRCLE, LINE }

    private LegendPosition position = LegendPosition.BELOW_CHART_LEFT;
    private LegendForm form = LegendForm.SQUARE;
    private float formSize = 8f;
    private float textSize = 10f;
    private float xEntrySpace = 6f;

    public void setPosition(LegendPosition position) {
        this.position = position;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public void setFormSize(float size) {
        this.formSize = size;
    }

    public void setTextSize(float size) {
        this.textSize = size;
    }

    public void setXEntrySpace(float space) {
        this.xEntrySpace = space;
    }
}
