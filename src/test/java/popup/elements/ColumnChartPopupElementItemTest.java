/*
 * Builds column chart items from a PopupMedia and a graphic's attributes, loads them the way the
 * popup does, and checks both the loaded chart data and the preview card bound to it. loadedItem
 * runs the load to completion with runBlocking, so each test reads settled live data; bind then
 * inflates the preview layout and runs one binding pass over the item.
 */
package popup.elements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import app.binding2.BarChartCardBinding;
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
import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A column chart among a popup's media, shown as its preview card: the media's title and caption,
 * the chart, and a tap that selects the chart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowCorePopupMedia.class, ShadowCoreVector.class,
        ShadowCoreElement.class, ShadowCoreMediaPopupElement.class, ShadowCorePopupElement.class,
        ShadowCoreGraphic.class, ShadowCorePopup.class, ShadowCorePopupDefinition.class,
        ShadowCorePopupMediaValue.class, ShadowCoreDictionary.class})
public class ColumnChartPopupElementItemTest {
    private final Application app = RuntimeEnvironment.getApplication();
    // A one-element array so the selection lambda, which can only capture effectively final
    // variables, can still record the item it was given.
    private final MediaPopupItem[] selected = {null};
    private final LifecycleOwner owner = MapScreenSetup.resumedOwner();

    private ColumnChartPopupElementItem loadedItem(String title, String caption) throws InterruptedException {
        return loadedItem(title, caption, null, null, Collections.emptyMap());
    }

    /** A column chart of the given fields of a graphic with the given attributes, loaded as the popup loads it. */
    private ColumnChartPopupElementItem loadedItem(String title, String caption, List<String> fields, String normalizeField,
            Map<String, Object> attributes) throws InterruptedException {
        PopupMedia media = new PopupMedia();
        media.setType(PopupMedia.Type.COLUMN_CHART);
        media.setTitle(title);
        media.setCaption(caption);
        // Without a field list the media gets no value at all, which is the case
        // mediaWithoutFieldValuesGivesNoChartAndStaysCollapsed covers.
        if (fields != null) {
            PopupMediaValue value = new PopupMediaValue();
            value.getFieldNames().addAll(fields);
            value.setNormalizeFieldName(normalizeField);
            media.setValue(value);
        }
        MediaPopupElement element = new MediaPopupElement(Collections.singletonList(media));
        Graphic graphic = new Graphic();
        graphic.getAttributes().putAll(attributes);
        PopupManager popupManager = new PopupManager(app, new Popup(graphic));
        PopupExpressionManager expressions = new PopupExpressionManager(graphic, popupManager,
                CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE));
        ColumnChartPopupElementItem item = new ColumnChartPopupElementItem(element, media, expressions, chosen -> {
            selected[0] = chosen;
            return Unit.INSTANCE;
        });
        // runBlocking lets Java call the suspend load by passing the continuation it supplies, and
        // returns only once load completes, so the chart and legend live data are set when the
        // item is returned.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> item.load(continuation));
        return item;
    }

    private BarChartCardBinding bind(ColumnChartPopupElementItem item) {
        // The theme is applied to the application before inflating so the layout's theme
        // attributes resolve.
        app.setTheme(R.style.Theme_FieldMaps);
        View root = LayoutInflater.from(app).inflate(R.layout.column_chart_popup_element_item_preview, null, false);
        BarChartCardBinding binding = new BarChartCardBinding(null, root);
        // The lifecycle owner is set before the first executePendingBindings so live-data
        // expressions are observed from that very pass.
        binding.setLifecycleOwner(owner);
        binding.setVariable(2, item);
        binding.executePendingBindings();
        return binding;
    }

    @Test
    public void previewCardShowsTheMediaTitleAndCaptionAndATapSelectsTheChart() throws InterruptedException {
        ColumnChartPopupElementItem item = loadedItem("Visitors", "Per season");
        BarChartCardBinding binding = bind(item);
        // The view bound as footer carries the media title, while the view bound as title carries
        // the caption.
        assertEquals("Visitors", ((TextView) binding.footer).getText().toString());
        assertEquals(View.VISIBLE, binding.footer.getVisibility());
        assertEquals("Per season", binding.title.getText().toString());
        // Clicking the card's root calls the selection callback with the item itself.
        binding.rootLayout.performClick();
        assertSame(item, selected[0]);
    }

    @Test
    public void mediaWithoutFieldValuesGivesNoChartAndStaysCollapsed() throws InterruptedException {
        ColumnChartPopupElementItem item = loadedItem("Visitors", "");
        BarChartCardBinding binding = bind(item);
        // With no value to read, load leaves the chart data null and the legend an empty list, and
        // the card stays collapsed with its title view gone.
        assertNull(item.getChartDataLive().getValue());
        assertEquals(Collections.emptyList(), item.getItemsLive().getValue());
        assertEquals(Boolean.FALSE, item.getExpanded().getValue());
        assertEquals(View.GONE, binding.title.getVisibility());
    }

    @Test
    public void fieldValuesAreRoundedToOneDecimalAndDividedByTheNormalizeField() throws InterruptedException {
        Map<String, Object> attributes = new java.util.HashMap<>();
        attributes.put("spring", 12.34);
        attributes.put("summer", 20.06);
        attributes.put("total", 2.04);
        ColumnChartPopupElementItem item = loadedItem("Visitors", "Per season", Arrays.asList("spring", "summer", "winter"),
                "total", attributes);
        ChartData chart = item.getChartDataLive().getValue();
        // winter has no value, so it adds no column; 12.34 -> 12.3 and 20.06 -> 20.1, each divided by 2.0.
        assertEquals(2, chart.dataPoints.size());
        assertEquals("spring", chart.dataPoints.get(0).label);
        // The divisor is rounded too: 2.04 becomes 2.0, since 12.3 / 2.04 would give about 6.03
        // rather than 6.15.
        assertEquals(6.15, chart.dataPoints.get(0).value, 1e-9);
        assertEquals("summer", chart.dataPoints.get(1).label);
        assertEquals(10.05, chart.dataPoints.get(1).value, 1e-9);
        // Minimum and maximum are taken over the normalized values, 6.15 and 10.05, not over the
        // raw attributes.
        assertEquals(6.15, chart.minimumValue, 1e-9);
        assertEquals(10.05, chart.maximumValue, 1e-9);
        List<ChartLegendItem> legend = item.getItemsLive().getValue();
        assertEquals(2, legend.size());
        assertEquals("spring", legend.get(0).title);
        // A chart with data is expanded, the reverse of the empty case above.
        assertEquals(Boolean.TRUE, item.getExpanded().getValue());
    }
}
