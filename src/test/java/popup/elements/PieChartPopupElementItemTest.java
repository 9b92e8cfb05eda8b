/*
 * Builds a pie chart media of two fields over a graphic holding 30 and 90, loads it to completion,
 * and checks the legend's per-slice percentages. The sum is 120, so forest is 30 / 120 = 25% and
 * farmland 90 / 120 = 75%.
 */
package popup.elements;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.popup.expression.PopupExpressionManager;

import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreDictionary;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreElement;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreMediaPopupElement;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopup;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupElement;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupMedia;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupMediaValue;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import com.esri.arcgisruntime.mapping.popup.MediaPopupElement;
import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.arcgisruntime.mapping.popup.PopupManager;
import com.esri.arcgisruntime.mapping.popup.PopupMedia;
import com.esri.arcgisruntime.mapping.popup.PopupMediaValue;
import com.esri.arcgisruntime.mapping.view.Graphic;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A pie chart among a popup's media: its legend gives each slice as a share of the sum of the values. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowCorePopupMedia.class, ShadowCoreVector.class,
        ShadowCoreElement.class, ShadowCoreMediaPopupElement.class, ShadowCorePopupElement.class,
        ShadowCoreGraphic.class, ShadowCorePopup.class, ShadowCorePopupDefinition.class,
        ShadowCorePopupMediaValue.class, ShadowCoreDictionary.class})
public class PieChartPopupElementItemTest {

    @Test
    public void legendShowsEachSliceAsAPercentageOfTheTotal() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        PopupMedia media = new PopupMedia();
        media.setType(PopupMedia.Type.PIE_CHART);
        media.setTitle("Land use");
        PopupMediaValue value = new PopupMediaValue();
        // The legend is expected in this field order, forest first, even though the attributes
        // below are a map.
        value.getFieldNames().addAll(Arrays.asList("forest", "farmland"));
        media.setValue(value);
        Graphic graphic = new Graphic();
        // No normalize field is set, so the percentages come from these two raw values alone.
        graphic.getAttributes().put("forest", 30.0);
        graphic.getAttributes().put("farmland", 90.0);
        PopupExpressionManager expressions = new PopupExpressionManager(graphic, new PopupManager(app, new Popup(graphic)),
                CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE));
        // The last argument is null because the test never selects the chart.
        PieChartPopupElementItem item = new PieChartPopupElementItem(
                new MediaPopupElement(Collections.singletonList(media)), media, expressions, null);
        // runBlocking passes its continuation to the suspend load and waits for it, so the legend
        // live data is filled when it returns.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> item.load(continuation));

        List<ChartLegendItem> legend = item.getItemsLive().getValue();
        assertEquals(2, legend.size());
        assertEquals("forest", legend.get(0).title);
        // The pattern gives one decimal, a space and a percent sign, as in 25.0 %; formatting in
        // the default locale means a locale with a decimal comma expects 25,0 % instead.
        assertEquals(String.format("%.1f %%", 25.0f), legend.get(0).value);
        assertEquals(String.format("%.1f %%", 75.0f), legend.get(1).value);
    }
}
