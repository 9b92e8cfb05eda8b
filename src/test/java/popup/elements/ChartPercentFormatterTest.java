/*
 * Renders a pie chart set up by ChartBindingAdapters onto a recording canvas and checks which
 * value labels it draws.
 */
package popup.elements;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.binding2.ChartBindingAdapters;

import com.github.mikephil.charting.charts.PieChart;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChartPercentFormatterTest {
    @Test
    public void pieSlicesFromSixPercentUpAreLabelled() {
        // a popup's pie chart of 3, 1 and 46: 6%, 2% and 92% of 50
        ChartData data = new ChartData();
        data.dataPoints.addAll(Arrays.asList(new ChartDataPoint("a", 3), new ChartDataPoint("b", 1), new ChartDataPoint("c", 46)));
        PieChart chart = new PieChart(RuntimeEnvironment.getApplication());
        ChartBindingAdapters.setChartData(chart, data);
        // Layout gives the chart a 200 by 200 area, matching the bitmap the canvas draws into.
        chart.layout(0, 0, 200, 200);
        List<String> labels = new ArrayList<>();
        // drawText is overridden to record each string instead of painting it, so the list keeps
        // the labels in draw order.
        chart.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                labels.add(text);
            }
        });
        // The 2% slice gets an empty label, and nothing else may draw text, since the list must
        // hold exactly these three strings.
        assertEquals(Arrays.asList("Popup chart percentage: 6.0", "", "Popup chart percentage: 92.0"), labels);
    }
}
