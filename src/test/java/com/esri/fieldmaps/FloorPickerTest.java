package com.esri.fieldmaps;

import static com.esri.fieldmaps.MapScreenSetup.find;
import static com.esri.fieldmaps.MapScreenSetup.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.melriria.PanelState;

import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreBasemap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGeoModel;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreMap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopup;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.mapping.floor.FloorLevel;
import com.esri.fieldmaps.floorpicker.details.FloorDetailsFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The floor picker on a floor-aware map: the stand-in portal's "Fire station floors" web map, whose
 * extinguishers layer has a floor field and whose floor info names the station's facilities and levels layers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCoreMap.class, ShadowCoreGeoModel.class, ShadowCoreBasemap.class, ShadowCoreGraphic.class,
        ShadowCorePopupDefinition.class, ShadowCorePopup.class})
public class FloorPickerTest {
    @Rule
    public final HydrantsWebMap.Portal portal = new HydrantsWebMap.Portal();

    /** The floors map's owner signed in, the maps list shown, the map's row tapped; the map screen. */
    private MainFragment openTheFloorsMap() throws Exception {
        HydrantsWebMap.signIn(portal.standIn, "mgarcia", "trail-map-7");
        return (MainFragment) MapScreenSetup.launchToTheMapsList().openTheRow("Fire station floors");
    }

    private static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            texts.add(String.valueOf(((TextView) ((android.view.ViewGroup) row).getChildAt(0)).getText()));
        }
        return texts;
    }

    private static List<String> visibleLevels(MainFragment screen) {
        List<String> visible = new ArrayList<>();
        for (FloorLevel level : screen.getViewModel().getMelriRia().getSelectedFacility().getValue().getLevels()) {
            if (level.isVisible()) visible.add(level.getShortName());
        }
        return visible;
    }

    @Test
    public void theFloorPickerListsTheStationsLevelsAndAPickedLevelIsShownAloneWithItsDetails() throws Exception {
        MainFragment screen = openTheFloorsMap();
        RecyclerView picker = screen.requireView().findViewById(R.id.melriRiaRecycler);
        for (int i = 0; i < 300 && picker.getChildCount() < 3; i++) {
            idle(1);
        }
        // the station's levels, by their short names; the ground floor (vertical order 0) chosen and alone shown
        assertEquals(List.of("G", "1", "2"), texts(picker));
        assertEquals(List.of("G"), visibleLevels(screen));

        // the second floor picked: it alone is shown, and the expanded picker opens its details
        picker.getChildAt(texts(picker).indexOf("2")).performClick();
        FloorDetailsFragment details = null;
        for (int i = 0; i < 100 && details == null; i++) {
            idle(1);
            details = find(screen.requireActivity().getSupportFragmentManager(), FloorDetailsFragment.class);
        }
        assertEquals(List.of("2"), visibleLevels(screen));
        assertEquals(PanelState.Expanded, screen.getViewModel().getMelriRia().getPickerState().getValue());
        assertNotNull(details);
        assertTrue(MapScreenSetup.containsText(details.requireView(), "Fire station 4"));
        assertTrue(MapScreenSetup.containsText(details.requireView(), "Second floor"));

        // Back hides the details and collapses the picker, as the sheet's close does; the first floor picked opens its details
        screen.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        for (int i = 0; i < 100 && screen.getViewModel().getMelriRia().getPickerState().getValue() == PanelState.Expanded; i++) {
            idle(1);
        }
        assertEquals(PanelState.Collapsed, screen.getViewModel().getMelriRia().getPickerState().getValue());
        picker.getChildAt(texts(picker).indexOf("1")).performClick();
        details = null;
        for (int i = 0; i < 100 && (details == null || details.getView() == null || !MapScreenSetup.containsText(details.getView(), "First floor")); i++) {
            idle(1);
            details = find(screen.requireActivity().getSupportFragmentManager(), FloorDetailsFragment.class);
        }
        assertEquals(PanelState.Expanded, screen.getViewModel().getMelriRia().getPickerState().getValue());
        assertTrue(MapScreenSetup.containsText(details.requireView(), "First floor"));
    }

    @Test
    public void aPickedLevelStaysShownWhenTheFloorAwareLayersLoadAgain() throws Exception {
        MainFragment screen = openTheFloorsMap();
        RecyclerView picker = screen.requireView().findViewById(R.id.melriRiaRecycler);
        for (int i = 0; i < 300 && picker.getChildCount() < 3; i++) {
            idle(1);
        }
        picker.getChildAt(texts(picker).indexOf("2")).performClick();
        idle(10);
        assertEquals(List.of("2"), visibleLevels(screen));

        // a floor-aware layer's load status changes with every such layer loaded: the floors are reloaded, the same
        // facility and picked level kept, and that level is still the one shown
        screen.getViewModel().getMelriRia().getStateObserver().loadStatusChanged(null);
        idle(10);
        assertEquals(List.of("2"), visibleLevels(screen));
    }
}
