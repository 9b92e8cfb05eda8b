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
import com.esri.fieldmaps.resultlist.IdentifyResultListFragment;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import resultlist.IdentifyResultItem;

/**
 * The "Hydrant inspections" web map's symbols, drawn by its layers' renderers (their services' drawing info): the legend
 * (job 35) and a tapped hydrant's row in the identify results.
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

    @Test
    public void aTappedHydrantsAndItsDistrictsResultsShowTheirSymbols() throws Exception {
        HydrantsWebMap.tapAt(screen, -117.176, 34.054);
        IdentifyResultItem hydrant = null;
        IdentifyResultItem district = null;
        for (int i = 0; i < 300 && !(shown(hydrant) && shown(district)); i++) {
            idle(1);
            IdentifyResultListFragment list = find(screen.requireActivity().getSupportFragmentManager(), IdentifyResultListFragment.class);
            for (IdentifyResultListFragment.Section section : list == null ? List.<IdentifyResultListFragment.Section>of() : list.getViewModel().sections.getValue()) {
                for (Object item : section.items) {
                    if (item instanceof IdentifyResultItem && "Hydrant H-101".equals(((IdentifyResultItem) item).popup.getTitle())) {
                        hydrant = (IdentifyResultItem) item;
                    }
                    if (item instanceof IdentifyResultItem && "North district".equals(((IdentifyResultItem) item).popup.getTitle())) {
                        district = (IdentifyResultItem) item;
                    }
                }
            }
        }
        // H-101 is in service: the green marker of the Hydrants layer's renderer
        assertEquals(Color.rgb(56, 168, 0), ((BitmapDrawable) hydrant.icon.getValue()).getBitmap().getPixel(0, 0));
        // the district it stands in: the fill of the Districts layer's simple renderer
        assertEquals(Color.argb(64, 0, 112, 255), ((BitmapDrawable) district.icon.getValue()).getBitmap().getPixel(0, 0));
    }

    private static boolean shown(IdentifyResultItem result) {
        return result != null && result.icon.getValue() instanceof BitmapDrawable;
    }
}
