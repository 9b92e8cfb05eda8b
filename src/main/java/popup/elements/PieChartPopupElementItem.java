/*
 * Pie chart media element whose value labels are percentages of the chart's total. buildChartItems
 * first sums the current data points into totalValue and then defers to the base class. The
 * formatter from getValueFormatter divides by totalValue when it is invoked, so its labels reflect
 * the most recent sum.
 */
package popup.elements;

import com.esri.arcgisruntime.mapping.popup.MediaPopupElement;
import com.esri.arcgisruntime.mapping.popup.PopupMedia;

import app.popup.expression.PopupExpressionManager;

import java.util.Iterator;
import java.util.List;

public final class PieChartPopupElementItem extends MediaElementItem {
    /**
     * Starts at 1.0 and keeps that value until buildChartItems sees chart data, so labels produced
     * earlier show raw values times 100.
     */
    public double totalValue;

    public PieChartPopupElementItem(final MediaPopupElement mediaElement, final PopupMedia popupMedia, final PopupExpressionManager popupContext, final kotlin.jvm.functions.Function1<MediaPopupItem, kotlin.Unit> hostContext) {
        super(mediaElement, popupMedia, popupContext, hostContext);
        totalValue = 1.0;
    }

    @Override
    public final int getLayoutResId() {
        return com.esri.fieldmaps.R.layout.pie_chart_popup_element_item;
    }

    @Override
    public final int getViewType() {
        return com.esri.fieldmaps.R.layout.pie_chart_popup_element_item_preview;
    }

    @Override
    public final kotlin.jvm.functions.Function1<Double, String> getValueFormatter() {
        // Formats a slice value as its percentage of the total
        final class PercentLabelFormatter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            PercentLabelFormatter() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                double value = ((Number) o).doubleValue();
                // For example, a total of 10 and a slice of 3 give 30, which is passed to
                // PercentFormatter as a float.
                return new com.github.mikephil.charting.formatter.PercentFormatter().getFormattedValue((float) ((value / totalValue) * 100));
            }
        }
        return new PercentLabelFormatter();
    }

    @Override
    public final List<ChartLegendItem> buildChartItems() {
        ChartData chartData = getChartDataLive().getValue();
        // With no chart data, the previous total is kept.
        if (chartData != null) {
            Iterator<ChartDataPoint> it2 = chartData.dataPoints.iterator();
            double d10 = 0.0d;
            while (it2.hasNext()) {
                d10 += it2.next().value;
            }
            totalValue = d10;
        }
        return super.buildChartItems();
    }
}
