/*
 * Opens the place search the way the running program does. MapScreenSetup starts the real
 * MainActivity at the maps list and opens a cached map package from it. Each test then clicks the
 * toolbar's search item and walks from the map screen's bottom sheet through its NavHostFragment
 * to the sheet's primary page. One test checks that page and its data source, one drags a recent
 * search's row to uncover its remove action, and one runs a coordinate search and waits for the
 * popup event. tearDown closes the opened map and signs out, and every test starts again from the
 * maps list.
 */
package com.esri.fieldmaps.search;

import static com.esri.fieldmaps.MapScreenSetup.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.account.UserService;
import app.settings3.SettingsRepository;
import app.settings3.SharedPreferenceSerializedProperty;

import app.offline2.CachedItem;

import com.esri.agsutilities.RecentSearch;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreElement;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopup;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import com.esri.fieldmaps.MainActivity;
import com.esri.fieldmaps.MainFragment;
import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.R;
import com.esri.utilities.bottomsheet.BottomSheetFragment;

import app.portal.CoordinateFormat;
import app.portal.CoordinateFormatOptions;
import app.search.CoordinateSearchResult;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreDictionary;
import com.esri.arcgisruntime.mapping.popup.Popup;

import java.util.Collection;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The place search as the program opens it: on the map screen of a map opened from the maps
 * list, the toolbar's Search item shows places_navigation in the map's bottom sheet, whose first page is
 * the place search, searching that map; a coordinate result chosen there shows as a popup of its place.
 */
@RunWith(RobolectricTestRunner.class)
// The popup and graphics stand-ins that the map screen's overlays need (as the map opening test names them).
@Config(shadows = {ShadowCoreVector.class, ShadowCoreElement.class, ShadowCoreGraphic.class, ShadowCorePopupDefinition.class,
        ShadowCoreDictionary.class, ShadowCorePopup.class})
public class PlaceSearchFragmentMapScreenTest {
    // Every test opens this one item, and tearDown passes the same item to closeAndSignOut, so it
    // closes exactly what was opened.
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
        // Once the map is open, the shown fragment is the map screen, whose child fragment manager
        // holds the bottom sheet.
        MainFragment mapScreen = (MainFragment) setup.shown();

        // the toolbar's Search item
        assertTrue(shadowOf(activity).clickMenuItem(R.id.search_places));
        // Idles so the sheet can finish showing its graph before the fragments are looked up.
        idle(5);

        BottomSheetFragment sheet = (BottomSheetFragment) mapScreen.getChildFragmentManager().findFragmentById(R.id.bottom_sheet_fragment);
        // The sheet controller's target id is the navigation graph the sheet currently shows.
        assertEquals(R.navigation.places_navigation, sheet.getSheetController().getTargetId());
        NavHostFragment sheetHost = (NavHostFragment) sheet.getChildFragmentManager().findFragmentById(R.id.bottom_sheet_container_view);
        // The primary navigation fragment of the sheet's host is its current page; right after
        // opening, that is the graph's first page.
        Fragment page = sheetHost.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(page instanceof PlaceSearchFragment);
        // it searches the map on the screen
        assertSame(mapScreen.getViewModel(), ((PlaceSearchFragment) page).getSearchViewModel().getDataSource());
    }

    @Test
    public void aRecentSearchsRowSlidesAsideToShowItsRemoveAction() throws Exception {
        MapScreenSetup setup = MapScreenSetup.startAtTheMapsList();
        SettingsRepository settings = UserService.getCurrentUser().getUserSettings();
        ((SharedPreferenceSerializedProperty<List<RecentSearch>>) settings.recentSearches).setValue(settings, List.of(new RecentSearch("Main Street", null)), SettingsRepository.PROPERTIES[7]);
        setup.openFromTheList(map);
        assertTrue(shadowOf(setup.activity).clickMenuItem(R.id.search_places));
        idle(5);
        MainFragment mapScreen = (MainFragment) setup.shown();
        BottomSheetFragment sheet = (BottomSheetFragment) mapScreen.getChildFragmentManager().findFragmentById(R.id.bottom_sheet_fragment);
        NavHostFragment sheetHost = (NavHostFragment) sheet.getChildFragmentManager().findFragmentById(R.id.bottom_sheet_container_view);
        // The recent searches are listed in the place search page's RecyclerView.
        RecyclerView list = sheetHost.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.placeSearchRecyclerView);

        // the recent search's row dragged 100 px to the start by a finger: its content slides with it, showing Remove
        View content = MapScreenSetup.findRow(list, "Main Street");
        View row = content;
        while (row.getParent() != list) row = (View) row.getParent();
        int[] before = new int[2];
        int[] after = new int[2];
        content.getLocationInWindow(before);
        long down = SystemClock.uptimeMillis();
        // The finger goes down at the centre of the row.
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, row.getWidth() / 2f, row.getHeight() / 2f, 0));
        // Both events share the same down time; the move comes 50 ms later and 100 px to the left
        // of the centre. No UP event is sent, so the row is read in the middle of the drag.
        row.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, row.getWidth() / 2f - 100, row.getHeight() / 2f, 0));
        content.getLocationInWindow(after);
        // The content's left edge in the window must move by exactly the 100 px drag distance.
        assertEquals(before[0] - 100, after[0]);
        assertTrue(row.findViewById(R.id.remove_action).isShown());
    }

    @Test
    public void aChosenCoordinateResultShowsAsAPopupOfItsPlace() throws Exception {
        MapScreenSetup setup = MapScreenSetup.startAtTheMapsList();
        setup.openFromTheList(map);
        MainFragment mapScreen = (MainFragment) setup.shown();
        assertTrue(shadowOf(setup.activity).clickMenuItem(R.id.search_places));
        idle(5);
        BottomSheetFragment sheet = (BottomSheetFragment) mapScreen.getChildFragmentManager().findFragmentById(R.id.bottom_sheet_fragment);
        NavHostFragment sheetHost = (NavHostFragment) sheet.getChildFragmentManager().findFragmentById(R.id.bottom_sheet_container_view);
        // The page's view model, whose result selection and popup events are used below.
        app.search2.PlaceSearchViewModel search = ((PlaceSearchFragment) sheetHost.getChildFragmentManager().getPrimaryNavigationFragment()).getSearchViewModel();

        // coordinates typed and found in the map's extent, then chosen from the results
        Envelope extent = new Envelope(-13200000, 4000000, -13100000, 4070000, SpatialReferences.getWebMercator());
        // runBlocking lets Java call the suspend function results by passing its continuation
        // explicitly, and it blocks until the results are ready.
        Collection<?> found = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> CoordinateSearchResult.Companion.results(
                setup.activity, "34.05, -118.25", extent, new CoordinateFormatOptions(6, CoordinateFormat.Automatic, SpatialReferences.getWebMercator()), null, continuation));
        // Only the first result is chosen.
        search.onResultSelected((CoordinateSearchResult) found.iterator().next());
        // Waits up to 100 idle rounds for the popup event to be posted; if none arrives, the read
        // below fails on a null value.
        for (int i = 0; i < 100 && search.getPopupEvents().getValue() == null; i++) {
            idle(1);
        }

        // the popup of the place's graphic shows its coordinates
        Popup popup = search.getPopupEvents().getValue().value;
        // The text "34.05, -118.25" is read as latitude then longitude, and shown with six
        // decimals and hemisphere letters.
        assertEquals("34.050000°N 118.250000°W", popup.getGeoElement().getAttributes().get("coordinate"));
        assertEquals("coordinate", popup.getPopupDefinition().getFields().get(0).getFieldName());
        // The graphic's geometry is projected back to WGS84, so its x can be compared with the
        // typed longitude -118.25 to within 1e-9.
        assertEquals(-118.25, ((Point) GeometryEngine.project(popup.getGeoElement().getGeometry(), SpatialReferences.getWgs84())).getX(), 1e-9);
    }
}
