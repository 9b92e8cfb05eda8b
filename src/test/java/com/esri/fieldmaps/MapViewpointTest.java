package com.esri.fieldmaps;

import static com.esri.fieldmaps.MapScreenSetup.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.offline2.CachedItem;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreBasemap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreElement;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGeoModel;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreMap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.Viewpoint;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The map view on the map screen: the viewpoint set on it gives the map's scale, rotation
 * and visible area; the share item sends a link to the place shown at that scale, the compass button turns a turned
 * map north, a tap identifies at the map point under it, and a pin dropped on the map shows its coordinates.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCoreVector.class, ShadowCoreElement.class, ShadowCoreGraphic.class, ShadowCorePopupDefinition.class,
        ShadowCoreMap.class, ShadowCoreGeoModel.class, ShadowCoreBasemap.class})
public class MapViewpointTest {
    private final CachedItem map = new CachedItem(null, "Hydrant survey", "mmpk-view-1", 0L, null, null, null, java.util.Calendar.getInstance(), 0xfd);

    @After
    public void tearDown() throws Exception {
        MapScreenSetup.closeAndSignOut(map);
    }

    /** The map screen of a map opened from the maps list, the package's map loaded (a plain map here). */
    static MainFragment openWithAPlainMap(MapScreenSetup setup, CachedItem map) throws Exception {
        MainFragment screen = setup.openOnTheMapScreen(map);
        ArcGISMap loaded = new ArcGISMap();
        loaded.setBasemap(new Basemap());
        screen.getViewModel().getMapSource().setValue(loaded);
        idle(5);
        return screen;
    }

    @Test
    public void aPinDroppedOnTheMapShowsItsCoordinatesInItsSheet() throws Exception {
        MapScreenSetup setup = MapScreenSetup.startAtTheMapsList();
        MainFragment screen = openWithAPlainMap(setup, map);
        screen.getMapView().setViewpoint(new Viewpoint(new Point(-13163554.0, 4035522.0, SpatialReferences.getWebMercator()), 24000));

        // a long press 100 pixels right of the view's center (at 1:24,000, 96 DIPs an inch: 100 / density DIPs of 6.35 m);
        // the view's surface is never made here, so the runtime's view has no size and its center is at the origin
        android.graphics.Point touch = new android.graphics.Point(100, 0);
        Point pressed = screen.getMapView().screenToLocation(touch);
        assertEquals(-13163554.0 + 100 * 6.35 / screen.getResources().getDisplayMetrics().density, pressed.getX(), 1e-6);
        android.graphics.drawable.Drawable pin = screen.requireContext().getDrawable(R.drawable.ic_pin_dropped_selected);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> screen.getViewModel().addDropPin(pressed, pin, continuation));
        com.esri.fieldmaps.droppedpin.DroppedPinDetailsFragment details = null;
        for (int i = 0; i < 100 && details == null; i++) {
            idle(1);
            details = MapScreenSetup.find(screen.getChildFragmentManager(), com.esri.fieldmaps.droppedpin.DroppedPinDetailsFragment.class);
        }
        // the pin's sheet shows where it lies, in latitude and longitude
        assertTrue(details != null);
        String coordinates = details.getViewModel().coordinates.getValue();
        assertEquals("34.050031°N 118.244513°W", coordinates);
    }

    @Test
    public void theShareItemSendsALinkToThePlaceShownAtTheMapsScale() throws Exception {
        MapScreenSetup setup = MapScreenSetup.startAtTheMapsList();
        MainFragment screen = openWithAPlainMap(setup, map);

        // the map moved to Los Angeles at 1:24,000 (Web Mercator)
        screen.getMapView().setViewpoint(new Viewpoint(new Point(-13163554.0, 4035522.0, SpatialReferences.getWebMercator()), 24000));
        assertEquals(24000, screen.getMapView().getMapScale(), 0);

        assertTrue(shadowOf(setup.activity).clickMenuItem(R.id.share));
        Intent chooser = shadowOf(setup.activity).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        java.util.regex.Matcher link = java.util.regex.Pattern.compile("arcgis-fieldmaps://\\?itemID=mmpk-view-1&center=(.+),(.+)&scale=24000.0$").matcher(text);
        assertTrue(text, link.find());
        assertEquals(34.05, Double.parseDouble(link.group(1)), 0.001);
        assertEquals(-118.25, Double.parseDouble(link.group(2)), 0.001);
    }

    @Test
    public void theCompassButtonShowsWhileTheMapIsTurnedAndTurnsItNorth() throws Exception {
        MainFragment screen = openWithAPlainMap(MapScreenSetup.startAtTheMapsList(), map);
        screen.getMapView().setViewpoint(new Viewpoint(new Point(-13163554.0, 4035522.0, SpatialReferences.getWebMercator()), 24000));
        android.view.View compass = screen.requireView().findViewById(R.id.compassButton);

        // the map turned by two fingers (here, as the runtime would set it)
        screen.getMapView().setViewpointRotationAsync(30);
        idle(5);
        assertEquals(30, screen.getMapView().getMapRotation(), 0);
        assertEquals(android.view.View.VISIBLE, compass.getVisibility());

        compass.performClick();
        idle(5);
        assertEquals(0, screen.getMapView().getMapRotation(), 0);
        assertEquals(android.view.View.GONE, compass.getVisibility());
    }

    @Test
    public void theStateSavedForATurnedMapKeepsItsRotation() throws Exception {
        MainFragment screen = openWithAPlainMap(MapScreenSetup.startAtTheMapsList(), map);
        screen.getMapView().setViewpoint(new Viewpoint(new Point(-13163554.0, 4035522.0, SpatialReferences.getWebMercator()), 24000));
        screen.getMapView().setViewpointRotationAsync(30);
        idle(5);

        // the state saved as the activity is made again (a configuration change)
        android.os.Bundle state = new android.os.Bundle();
        screen.onSaveInstanceState(state);
        com.esri.mapping.MapFragment.MapExtent extent = state.getParcelable("key.savedinstancestate.main.mapExtent");
        assertEquals(30, extent.getRotation(), 0);
    }

    @Test
    public void aTapOnTheMapIdentifiesAtTheMapPointUnderIt() throws Exception {
        MainFragment screen = openWithAPlainMap(MapScreenSetup.startAtTheMapsList(), map);
        com.esri.arcgisruntime.mapping.view.MapView mapView = screen.getMapView();
        mapView.setViewpoint(new Viewpoint(new Point(-13163554.0, 4035522.0, SpatialReferences.getWebMercator()), 24000));

        // a tap 50 pixels above the view's center (its origin here, see above)
        long down = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent press = android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 0, -50, 0);
        android.view.MotionEvent lift = android.view.MotionEvent.obtain(down, down + 50, android.view.MotionEvent.ACTION_UP, 0, -50, 0);
        mapView.dispatchTouchEvent(press);
        mapView.dispatchTouchEvent(lift);
        for (int i = 0; i < 20 && screen.getViewModel().getIdentifyPoint().getValue() == null; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            idle(1);
        }
        // the identify runs at the map point under the finger (the map has no layers: nothing is found)
        Point identified = screen.getViewModel().getIdentifyPoint().getValue();
        assertEquals(-13163554.0, identified.getX(), 1e-6);
        assertEquals(4035522.0 + 50 * 6.35, identified.getY(), 1e-6);
    }
}
