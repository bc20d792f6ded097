/* Stand-in for MPAndroidChart's value formatter (the library is not served): turns a bar or axis value into its label. */
package com.github.mikephil.charting.formatter;

public interface ValueFormatter {
    String getFormattedValue(float value);
}
