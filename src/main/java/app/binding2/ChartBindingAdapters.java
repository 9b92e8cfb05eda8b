/*
 * Turns popup chart data into MPAndroidChart data for line, bar and pie charts: each overload
 * builds one entry per data point, wraps them in a single unlabelled data set coloured from the
 * shared palette and sets it on the chart. The overloads share only the palette, so the order in
 * which charts are bound does not matter.
 */
package app.binding2;

import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

import popup.elements.ChartData;
import popup.elements.ChartPercentFormatter;

/**
 * The chart data binding of the popup media charts: the data points in order (x is the index),
 * each in the colour its legend row shows. Null data clears the chart.
 */
public final class ChartBindingAdapters {
    // The legend rows' colours (MediaElementItem.CHART_COLORS), by data point index, cycling.
    private static final int[] COLORS = {
            Color.rgb(201, 49, 0), Color.rgb(219, 112, 0),
            Color.rgb(237, 176, 0), Color.rgb(255, 240, 0),
            Color.rgb(207, 234, 36), Color.rgb(160, 228, 73),
            Color.rgb(113, 222, 110), Color.rgb(93, 192, 90),
            Color.rgb(73, 192, 71), Color.rgb(53, 133, 52)
    };

    private ChartBindingAdapters() {
    }

    public static void setChartData(LineChart chart, ChartData chartData) {
        if (chartData == null) {
            chart.setData(null);
            return;
        }
        List<Entry> entries = new ArrayList<>();
        // Example: values 3.0 and 7.5 become entries (0, 3.0) and (1, 7.5); each double is
        // narrowed to float, so very precise values lose digits.
        for (int i = 0; i < chartData.dataPoints.size(); i++) {
            entries.add(new Entry(i, (float) chartData.dataPoints.get(i).value));
        }
        // The null label leaves the data set unnamed.
        LineDataSet set = new LineDataSet(entries, null);
        set.setColors(COLORS);
        chart.setData(new LineData(set));
    }

    /** Also binds horizontal bar charts. */
    public static void setChartData(BarChart chart, ChartData chartData) {
        if (chartData == null) {
            chart.setData(null);
            return;
        }
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < chartData.dataPoints.size(); i++) {
            // Bars use the same index order as the line chart, so the bar at index i takes
            // COLORS[i % 10], and the eleventh bar repeats the first colour.
            entries.add(new BarEntry(i, (float) chartData.dataPoints.get(i).value));
        }
        BarDataSet set = new BarDataSet(entries, null);
        set.setColors(COLORS);
        chart.setData(new BarData(set));
    }

    /** Slices are labelled with their percentage of the total; small ones go unlabelled. */
    public static void setChartData(PieChart chart, ChartData chartData) {
        if (chartData == null) {
            chart.setData(null);
            return;
        }
        List<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < chartData.dataPoints.size(); i++) {
            // Pie entries carry no x value, so slices follow the order of the list.
            entries.add(new PieEntry((float) chartData.dataPoints.get(i).value));
        }
        PieDataSet set = new PieDataSet(entries, null);
        set.setColors(COLORS);
        PieData data = new PieData(set);
        data.setValueFormatter(new ChartPercentFormatter(chart.getResources()));
        // With percent values on, the chart hands the formatter each slice's share of the total
        // rather than its raw value; values 1 and 3 come out as 25 and 75.
        chart.setUsePercentValues(true);
        chart.setData(data);
    }
}
