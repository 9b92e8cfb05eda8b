package com.esri.fieldmaps;

import static com.esri.fieldmaps.MapScreenSetup.find;
import static com.esri.fieldmaps.MapScreenSetup.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.account.UserService;
import app.melriria.PanelState;

import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreBasemap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGeoModel;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreMap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopup;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.mapping.floor.FloorLevel;
import com.esri.browse.MapListFragment;
import com.esri.fieldmaps.floorpicker.details.FloorDetailsFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standinportal.StandInPortal;

/**
 * The floor picker on a floor-aware map (job 38): the stand-in portal's "Fire station floors" web map, whose
 * extinguishers layer has a floor field and whose floor info names the station's facilities and levels layers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCoreMap.class, ShadowCoreGeoModel.class, ShadowCoreBasemap.class, ShadowCoreGraphic.class,
        ShadowCorePopupDefinition.class, ShadowCorePopup.class})
public class FloorPickerTest {
    private StandInPortal standIn;

    @After
    public void tearDown() throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> UserService.INSTANCE.signOut().await(continuation));
        standIn.stop();
    }

    /** The floors map's owner signed in, the maps list shown, the map's row tapped; the map screen. */
    private MainFragment openTheFloorsMap() throws Exception {
        standIn = StandInPortal.start(StandInPortal.DATA, 0);
        HydrantsWebMap.signIn(standIn, "mgarcia", "trail-map-7");
        MapScreenSetup setup = MapScreenSetup.launchToTheMapsList();
        RecyclerView rows = ((MapListFragment) setup.shown()).requireView().findViewById(R.id.browseRecyclerView);
        View row = MapScreenSetup.findRow(rows, "Fire station floors");
        row.performClick();
        setup.waitForTheMapScreen();
        return (MainFragment) setup.shown();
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
    }
}
