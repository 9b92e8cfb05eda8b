/*
 * Tests the adapter that lists popup media items: the layout id it reports as the view type for a
 * column chart, and what a full chart row binds. charts builds any number of loaded column charts
 * over one shared graphic and expression manager, each reading the fields spring and summer. With
 * previews on, a single chart still gets the full layout while the second of two gets the preview
 * layout; with previews off the second of two gets the full layout.
 */
package popup.elements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.BarChartListBinding;
import app.popup.expression.PopupExpressionManager;
import app.ui.AdapterItemHolder;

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

import java.util.ArrayList;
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

/** The list of a popup's media charts: which layout each chart gets, and the legend a full chart is given. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowCorePopupMedia.class, ShadowCoreVector.class,
        ShadowCoreElement.class, ShadowCoreMediaPopupElement.class, ShadowCorePopupElement.class,
        ShadowCoreGraphic.class, ShadowCorePopup.class, ShadowCorePopupDefinition.class,
        ShadowCorePopupMediaValue.class, ShadowCoreDictionary.class})
public class PopupElementListAdapterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    // The owner is resumed so the adapter's bindings observe the items' live data.
    private final LifecycleOwner owner = MapScreenSetup.resumedOwner();

    /** One column chart per title, of two fields of a graphic, loaded as the popup loads them. */
    private List<MediaPopupItem> charts(String... titles) throws InterruptedException {
        Graphic graphic = new Graphic();
        graphic.getAttributes().put("spring", 12.0);
        graphic.getAttributes().put("summer", 20.0);
        // One graphic and one expression manager serve every chart made in a call, so all charts
        // read the same two attribute values.
        PopupExpressionManager expressions = new PopupExpressionManager(graphic, new PopupManager(app, new Popup(graphic)),
                CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE));
        List<MediaPopupItem> items = new ArrayList<>();
        for (String title : titles) {
            PopupMedia media = new PopupMedia();
            media.setType(PopupMedia.Type.COLUMN_CHART);
            media.setTitle(title);
            PopupMediaValue value = new PopupMediaValue();
            value.getFieldNames().addAll(Arrays.asList("spring", "summer"));
            media.setValue(value);
            ColumnChartPopupElementItem item = new ColumnChartPopupElementItem(
                    new MediaPopupElement(Collections.singletonList(media)), media, expressions, null);
            // Each item is loaded to completion before it is added, so the adapter receives charts
            // whose data is already set.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> item.load(continuation));
            items.add(item);
        }
        return items;
    }

    @Test
    public void previewsAreShownOnlyForSeveralChartsWhenAsked() throws InterruptedException {
        PopupElementListAdapter one = new PopupElementListAdapter(owner, true);
        one.submitList(charts("Visitors"));
        // The view type is a layout resource id, compared directly with the R.layout values.
        assertEquals(R.layout.column_chart_popup_element_item, one.getItemViewType(0));

        PopupElementListAdapter several = new PopupElementListAdapter(owner, true);
        several.submitList(charts("Visitors", "Staff"));
        assertEquals(R.layout.column_chart_popup_element_item_preview, several.getItemViewType(1));

        PopupElementListAdapter full = new PopupElementListAdapter(owner, false);
        full.submitList(charts("Visitors", "Staff"));
        assertEquals(R.layout.column_chart_popup_element_item, full.getItemViewType(1));
    }

    @Test
    public void aFullChartIsBoundWithALegendOfItsColumns() throws InterruptedException {
        PopupElementListAdapter adapter = new PopupElementListAdapter(owner, false);
        adapter.submitList(charts("Visitors"));
        app.setTheme(R.style.Theme_FieldMaps);
        View root = LayoutInflater.from(app).inflate(R.layout.column_chart_popup_element_item, null, false);
        BarChartListBinding binding = new BarChartListBinding(null, root);
        // The holder is built by hand around a binding of the full layout, so onBindViewHolder
        // runs without onCreateViewHolder; executePendingBindings then pushes the bound values
        // into the views.
        adapter.onBindViewHolder(new AdapterItemHolder<>(binding, owner), 0);
        binding.executePendingBindings();

        // The view bound as trailingIcon is the legend list; its ChartLegendAdapter holds one
        // entry per column, two here for spring and summer.
        RecyclerView legend = (RecyclerView) binding.trailingIcon;
        assertTrue(legend.getAdapter() instanceof ChartLegendAdapter);
        assertEquals(2, legend.getAdapter().getItemCount());
    }
}
