package com.esri.fieldmaps.search;

import static com.esri.fieldmaps.MapScreenSetup.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.offline2.CachedItem;

import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreElement;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import com.esri.fieldmaps.MainActivity;
import com.esri.fieldmaps.MainFragment;
import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.R;
import com.esri.utilities.bottomsheet.BottomSheetFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The place search (job 42) as the program opens it: on the map screen of a map opened from the maps
 * list, the toolbar's Search item shows places_navigation in the map's bottom sheet, whose first page is
 * the place search, searching that map.
 */
@RunWith(RobolectricTestRunner.class)
// The popup and graphics stand-ins that the map screen's overlays need (as the map opening test names them).
@Config(shadows = {ShadowCoreVector.class, ShadowCoreElement.class, ShadowCoreGraphic.class, ShadowCorePopupDefinition.class})
public class PlaceSearchFragmentMapScreenTest {
    private final CachedItem map = new CachedItem(null, "Hydrant survey", "mmpk-search-1", 0L, null, null, null, java.util.Calendar.getInstance(), 0xfd);

    @After
    public void tearDown() throws Exception {
        MapScreenSetup.closeAndSignOut(map);
    }

    @Test
    public void theMapScreensSearchItemOpensThePlaceSearchForThatMap() throws Exception {
        // the guest user of a portal, present when the program starts
        MapScreenSetup setup = MapScreenSetup.startAtTheMapsList();
        MainActivity activity = setup.activity;

        // a map package on the device, opened from the list
        setup.openFromTheList(map);
        MainFragment mapScreen = (MainFragment) setup.shown();

        // the toolbar's Search item
        assertTrue(shadowOf(activity).clickMenuItem(R.id.search_places));
        idle(5);

        BottomSheetFragment sheet = (BottomSheetFragment) mapScreen.getChildFragmentManager().findFragmentById(R.id.bottom_sheet_fragment);
        assertEquals(R.navigation.places_navigation, sheet.getSheetController().getTargetId());
        NavHostFragment sheetHost = (NavHostFragment) sheet.getChildFragmentManager().findFragmentById(R.id.bottom_sheet_container_view);
        Fragment page = sheetHost.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(page instanceof PlaceSearchFragment);
        // it searches the map on the screen
        assertSame(mapScreen.getViewModel(), ((PlaceSearchFragment) page).getSearchViewModel().getDataSource());
    }
}
