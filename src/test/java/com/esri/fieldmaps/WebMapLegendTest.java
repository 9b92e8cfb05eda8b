package com.esri.fieldmaps;

import static com.esri.fieldmaps.MapScreenSetup.find;
import static com.esri.fieldmaps.MapScreenSetup.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreBasemap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGeoModel;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreMap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopup;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupElement;
import com.esri.fieldmaps.legend.LegendFragment;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The "Hydrant inspections" web map's symbols, drawn by its layers' renderers (their services' drawing info): the legend;
 * the identify results' rows show them too (WebMapFeatureLayersTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCoreMap.class, ShadowCoreGeoModel.class, ShadowCoreBasemap.class, ShadowCoreGraphic.class,
        ShadowCorePopupDefinition.class, ShadowCorePopup.class, ShadowCorePopupElement.class})
public class WebMapLegendTest {
    @Rule
    public final HydrantsWebMap.Portal portal = new HydrantsWebMap.Portal();
    private MainFragment screen;

    @Before
    public void openTheWebMap() throws Exception {
        screen = portal.open();
    }

    @Test
    public void theLegendListsEachLayersSymbolsByTheirLabels() throws Exception {
        assertTrue(HydrantsWebMap.choose(screen, R.menu.main_fragment, R.id.legend));
        // each layer's header, then its renderer's symbols by their labels: the hydrants' by status, the districts' one
        List<String> rows = List.of("Hydrants", "In service", "Out of service", "Needs repair", "Other", "Districts", "District");
        List<String> shown = List.of();
        for (int i = 0; i < 300 && shown.size() < rows.size(); i++) {
            // the legend waits for its sheet to open before it lists the rows
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            idle(1);
            LegendFragment legend = find(screen.requireActivity().getSupportFragmentManager(), LegendFragment.class);
            View view = legend == null ? null : legend.getView();
            shown = rows.stream().filter(text -> view != null && MapScreenSetup.containsText(view, text)).toList();
        }
        assertEquals(rows, shown);
        // the districts' polygons: their fill's colour (the renderer's fill swatch)
        ImageView district = null;
        for (int i = 0; i < 300 && (district == null || !(district.getDrawable() instanceof BitmapDrawable)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            idle(1);
            district = imageBeside(find(screen.requireActivity().getSupportFragmentManager(), LegendFragment.class).getView(), "District");
        }
        assertEquals(Color.argb(64, 0, 112, 255), ((BitmapDrawable) district.getDrawable()).getBitmap().getPixel(0, 0));
    }

    /** The image of the row that shows the text (the row's first child). */
    private static ImageView imageBeside(View view, String text) {
        if (!(view instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) view;
        if (group.getChildCount() == 2 && group.getChildAt(0) instanceof ImageView && MapScreenSetup.containsText(group.getChildAt(1), text)) {
            return (ImageView) group.getChildAt(0);
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            ImageView image = imageBeside(group.getChildAt(i), text);
            if (image != null) return image;
        }
        return null;
    }
}
