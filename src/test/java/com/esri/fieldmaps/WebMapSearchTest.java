package com.esri.fieldmaps;

import static com.esri.fieldmaps.MapScreenSetup.containsText;
import static com.esri.fieldmaps.MapScreenSetup.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.search2.CoordinateSearchItemViewModel;
import app.search2.FeatureSearchViewModel;
import app.search2.Section;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGeoModel;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreMap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopup;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupElement;
import com.esri.arcgisruntime.internal.mapping.view.GeoViewBase;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.GeoView;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.fieldmaps.search.PlaceSearchFragment;
import com.esri.utilities.bottomsheet.BottomSheetFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import popup.details.PopupDetailsFragment;

/**
 * The map screen's search on the stand-in portal's web map "Hydrant inspections": coordinates typed there are
 * found within the map's extent (its layers'), and a hydrant's id finds it through the web map's search configuration;
 * the found hydrant chosen opens its popup and moves the map to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCoreMap.class, ShadowCoreGeoModel.class, ShadowCoreGraphic.class, ShadowCorePopupDefinition.class,
        ShadowCorePopup.class, ShadowCorePopupElement.class})
public class WebMapSearchTest {
    @Rule
    public final HydrantsWebMap.Portal portal = new HydrantsWebMap.Portal();

    /** The owner signed in, the web map opened from the maps list, its Search item chosen: the place search in the map's sheet. */
    private PlaceSearchFragment openTheSearch() throws Exception {
        MainFragment screen = portal.open();
        assertTrue(HydrantsWebMap.choose(screen, R.menu.main_fragment, R.id.search_places));
        idle(5);
        BottomSheetFragment sheet = (BottomSheetFragment) screen.getChildFragmentManager().findFragmentById(R.id.bottom_sheet_fragment);
        NavHostFragment sheetHost = (NavHostFragment) sheet.getChildFragmentManager().findFragmentById(R.id.bottom_sheet_container_view);
        return (PlaceSearchFragment) sheetHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The text typed in the search box and submitted; the first result of the kind in the sections shown. */
    private static <T> T search(PlaceSearchFragment page, String text, Class<T> kind) throws Exception {
        page.searchView.setQuery(text, true);
        for (int i = 0; i < 300; i++) {
            idle(1);
            for (Section section : page.getSearchViewModel().getSections().getValue()) {
                for (Object item : section.items) {
                    if (kind.isInstance(item)) return kind.cast(item);
                }
            }
        }
        throw new AssertionError("no " + kind.getSimpleName() + " for " + text);
    }

    @Test
    public void typedCoordinatesWithinTheMapsExtentAreFound() throws Exception {
        CoordinateSearchItemViewModel found = search(openTheSearch(), "34.05, -117.2", CoordinateSearchItemViewModel.class);
        for (int i = 0; i < 300 && found.getTitle().getValue() == null; i++) {
            idle(1);
        }
        assertEquals("34.050000°N 117.200000°W", String.valueOf(found.getTitle().getValue()));
    }

    @Test
    public void aHydrantsIdFindsItThroughTheWebMapsSearchConfiguration() throws Exception {
        PlaceSearchFragment page = openTheSearch();
        search(page, "H-102", FeatureSearchViewModel.class);
        // Its row on the screen, titled as the web map's popup titles a hydrant. The search builds its results twice (as
        // results come, then when it finishes) and the list keeps the row of the equal result it showed first, so the
        // sections' newest result may be one no row shows (never attached, never titled).
        for (int i = 0; i < 300 && !containsText(page.requireView(), "Hydrant H-102"); i++) {
            idle(1);
        }
        assertTrue(containsText(page.requireView(), "Hydrant H-102"));
    }

    @Test
    public void aFoundHydrantChosenOpensItsPopupAndTheMapMovesToIt() throws Exception {
        PlaceSearchFragment page = openTheSearch();
        search(page, "H-102", FeatureSearchViewModel.class);
        View row = MapScreenSetup.findRow(page.requireView().findViewById(R.id.placeSearchRecyclerView), "Hydrant H-102");
        // the map's drawing surface told its size, as the device's would (Robolectric makes no GL surface)
        MapView mapView = MapScreenSetup.find(page.requireActivity().getSupportFragmentManager(), MainFragment.class).getMapView();
        java.lang.reflect.Field surface = GeoView.class.getDeclaredField("mGeoViewImpl");
        surface.setAccessible(true);
        ((GeoViewBase) surface.get(mapView)).setScreenSize(mapView.getWidth(), mapView.getHeight());
        // the map zoomed out (1:50,000) and moved north of the hydrant, more than two of its diagonals away: the map zooms
        // out to show both (the union of the map's area and the hydrant's) before it zooms in
        mapView.setViewpoint(new Viewpoint(new Point(-117.19, 34.06, SpatialReferences.getWgs84()), 50000));
        Envelope shown = mapView.getVisibleArea().getExtent();
        mapView.setViewpoint(new Viewpoint(new Point(shown.getCenter().getX(), shown.getCenter().getY() + shown.getHeight() * 3,
                shown.getSpatialReference()), 50000));
        row.performClick();
        PopupDetailsFragment details = null;
        for (int i = 0; i < 300 && details == null; i++) {
            idle(1);
            details = MapScreenSetup.find(page.requireActivity().getSupportFragmentManager(), PopupDetailsFragment.class);
        }
        View popup = details.requireParentFragment().requireView();
        Point center = null;
        for (int i = 0; i < 300 && (center == null || Math.abs(center.getX() + 117.19) > 1e-6 || !containsText(popup, "Hydrant H-102")); i++) {
            idle(1);
            center = (Point) GeometryEngine.project(mapView.getCurrentViewpoint(Viewpoint.Type.CENTER_AND_SCALE).getTargetGeometry(), SpatialReferences.getWgs84());
        }
        // its popup, and the map centred on the hydrant (-117.19, 34.06 on the service)
        assertTrue(containsText(popup, "Hydrant H-102"));
        assertEquals(-117.19, center.getX(), 1e-6);
        assertEquals(34.06, center.getY(), 1e-6);
    }
}
