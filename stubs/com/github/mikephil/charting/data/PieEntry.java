// Stand-in for the chart library MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
package com.github.mikephil.charting.data;

/** One pie slice; its value is the entry's y. */
public class PieEntry extends Entry {
    public PieEntry(float value) {
        super(0f, value);
    }
}
