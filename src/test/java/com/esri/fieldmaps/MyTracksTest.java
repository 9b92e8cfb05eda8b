package com.esri.fieldmaps;

import static com.esri.fieldmaps.MapScreenSetup.find;
import static com.esri.fieldmaps.MapScreenSetup.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import app.account.UserService;

import com.esri.account.User;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreAlvevexInfo;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreBasemap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGeoModel;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreMap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopup;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupElement;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.popup.PopupManager;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.security.UserCredential;
import com.esri.browse.MapListFragment;
import com.esri.tracks.TrackingManager;

import java.util.Calendar;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import popup.details.PopupDetailsFragment;
import standinportal.StandInPortal;
import tracking2.ActivityType;
import tracking2.LinesFeatureLayer;
import tracking2.LocationTracker;
import tracking2.MotionTracker;
import tracking2.TrackPoint;

/**
 * My tracks (job 59): the track a user records while sharing is on shows on the map opened from the maps list's
 * "My tracks" row, as the tracks layer over the user's tracking geodatabase, and a tap on it identifies the point
 * recorded there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCoreAlvevexInfo.class, ShadowCoreMap.class, ShadowCoreGeoModel.class, ShadowCoreBasemap.class,
        ShadowCoreGraphic.class, ShadowCorePopupDefinition.class, ShadowCorePopup.class, ShadowCorePopupElement.class})
public class MyTracksTest {
    private StandInPortal standIn;

    @After
    public void tearDown() throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> UserService.INSTANCE.signOut().await(continuation));
        MotionTracker.mutableActivityState.setValue(ActivityType.Unknown);
        standIn.stop();
    }

    @Test
    public void aRecordedTrackShowsOnTheMyTracksMapAndATapIdentifiesIt() throws Exception {
        standIn = StandInPortal.start(StandInPortal.DATA, 0);
        Robolectric.setupContentProvider(InitializationProvider.class, "com.esri.fieldmaps.androidx-startup");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Portal portal = new Portal(standIn.getUrl(), true);
        portal.setCredential(new UserCredential("jsmith", "hydrant-42"));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                UserService.INSTANCE.loadAndInitUser(portal, RuntimeEnvironment.getApplication(), continuation));
        MapScreenSetup setup = MapScreenSetup.launchToTheMapsList();
        User user = UserService.getCurrentUser();

        // sharing switched on, the user driving: two fixes a second apart
        for (int i = 0; i < 300 && user.trackingManager == null; i++) idle(1);
        TrackingManager manager = user.trackingManager;
        user.getUserSettings().setTrackingEnabled(true);
        LocationTracker tracker = manager.getDatabase$field_data_app();
        for (int i = 0; i < 300 && (manager.isStarting().getValue() || tracker.currentSource == null); i++) idle(1);
        MotionTracker.mutableActivityState.setValue(ActivityType.Automotive);
        long now = System.currentTimeMillis();
        for (int i = 0; i < 2; i++) {
            Calendar time = Calendar.getInstance();
            time.setTimeInMillis(now - 1000 + i * 1000);
            tracker.listener.locationChanged(new LocationDataSource.LocationChangedEvent(tracker.currentSource, new LocationDataSource.Location(
                    new Point(-118.25, 34.05 + i * 0.0002, SpatialReferences.getWgs84()), 4.0, 6.0, 1.5, 0.0, false, time)));
            idle(10);
        }

        // the "My tracks" row of the maps list opens the user's tracks on the map screen
        RecyclerView rows = ((MapListFragment) setup.shown()).requireView().findViewById(R.id.browseRecyclerView);
        View row = null;
        for (int i = 0; i < 500 && row == null; i++) {
            idle(1);
            row = MapScreenSetup.findClickableWithText(rows, "My tracks item");
        }
        row.performClick();
        setup.waitForTheMapScreen();
        MainFragment screen = (MainFragment) setup.shown();
        LinesFeatureLayer tracks = null;
        Feature driving = null;
        for (int i = 0; i < 500 && (driving == null || ((Polyline) driving.getGeometry()).getParts().get(0).getPointCount() < 2); i++) {
            idle(1);
            ArcGISMap map = screen.getViewModel().map.getValue();
            for (Layer layer : map == null ? List.<Layer>of() : map.getOperationalLayers()) {
                if (layer instanceof LinesFeatureLayer) tracks = (LinesFeatureLayer) layer;
            }
            if (tracks != null) {
                for (Feature line : tracks.getFeatureTable().queryFeaturesAsync(new QueryParameters()).get()) {
                    if (((Number) line.getAttributes().get("type")).intValue() == ActivityType.Automotive.ordinal()) driving = line;
                }
            }
        }
        // the tracks layer, shown, holds the recorded driving line through both fixes
        assertNotNull(tracks);
        assertTrue(tracks.isVisible());
        assertNotNull(driving);
        Polyline line = (Polyline) driving.getGeometry();
        assertEquals(2, line.getParts().get(0).getPointCount());

        // a tap on the line's end identifies the point recorded there
        MapView mapView = screen.getMapView();
        mapView.setViewpoint(new Viewpoint(line.getParts().get(0).getEndPoint(), 5000));
        long down = android.os.SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 0, 3, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 0, 3, 0));
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        // the one result found opens its popup: the track point recorded at the line's end
        GeoElement found = null;
        for (int i = 0; i < 300 && !(found instanceof TrackPoint); i++) {
            idle(1);
            PopupDetailsFragment details = find(screen.requireActivity().getSupportFragmentManager(), PopupDetailsFragment.class);
            PopupManager popup = details == null ? null : details.getPopupViewModel().getPopupManager();
            found = popup == null ? null : popup.getPopup().getGeoElement();
        }
        assertTrue(found instanceof TrackPoint);
        assertEquals(line.getParts().get(0).getEndPoint().getY(), ((Point) found.getGeometry()).getY(), 1e-6);
        assertEquals(4.0, ((Number) found.getAttributes().get("horizontal_accuracy")).doubleValue(), 0);
    }
}
