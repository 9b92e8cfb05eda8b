package com.esri.fieldmaps;

import static com.esri.fieldmaps.MapScreenSetup.find;
import static com.esri.fieldmaps.MapScreenSetup.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.database.sqlite.SQLiteDatabase;
import androidx.databinding.DataBindingUtil;
import app.auth.AuthSettings;
import app.layers.TracksLayerInfoItem;
import app.layers.LayerListItemViewModel;
import app.viewmodel.TrackItemViewModel;
import app.viewmodel.TrackListViewModel;
import com.esri.mapping.tools.layers.LayersFragment;
import com.esri.mapping.tools.layers.tracksDisplayOptions.TracksDisplayOptionsFragment;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import tracking2.TracksDisplayRange;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.account.MobileApp;
import app.account.UserService;
import app.alvevex.RaldetorManager;
import app.ui.NetworkMonitor;

import com.esri.account.User;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.internal.io.handler.HttpClientManager;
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
import com.esri.arcgisruntime.location.NmeaLocationDataSource;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.popup.PopupManager;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.browse.MapListFragment;
import com.esri.tracks.TrackingManager;

import java.util.Calendar;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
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
 * My tracks: the track a user records while sharing is on shows on the map opened from the maps list's
 * "My tracks" row, as the tracks layer over the user's tracking geodatabase, and a tap on it identifies the point
 * recorded there; the map loads also when opened after another map, and again when reloaded on its view.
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
        NetworkMonitor.activeNetwork = null;
        standIn.stop();
    }

    /**
     * The stand-in portal's user signed in behind the licence check, the program on the maps list; the user given the
     * location sharing licence (which the stand-in's check refuses), the list refreshed.
     */
    private MapScreenSetup signInToTheMapsList() throws Exception {
        standIn = StandInPortal.start(StandInPortal.DATA, 0);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        MapScreenSetup setup = MapScreenSetup.signInToTheMapsList(standIn.getUrl(), "jsmith", "hydrant-42");
        User user = UserService.getCurrentUser();
        user.getLicenses().add(MobileApp.LocationSharing);
        ((MapListFragment) setup.shown()).getBrowseViewModel().reloadItems();
        for (int i = 0; i < 300 && (user.trackingManager == null || user.trackingManager.isStarting().getValue()); i++) idle(1);
        return setup;
    }

    /** The "My tracks" row of the maps list tapped: the map screen showing the user's tracks. */
    private static MainFragment openMyTracks(MapScreenSetup setup) throws Exception {
        return (MainFragment) setup.openTheRow("My tracks item");
    }

    /** The map's tracks layer (null while there is none) and its first line through two points or more, waited for a while. */
    private static Object[] tracksAndALine(MainFragment screen) throws Exception {
        LinesFeatureLayer tracks = null;
        Feature line = null;
        for (int i = 0; i < 300 && line == null; i++) {
            idle(1);
            ArcGISMap map = screen.getViewModel().map.getValue();
            for (Layer layer : map == null ? List.<Layer>of() : map.getOperationalLayers()) {
                if (layer instanceof LinesFeatureLayer) tracks = (LinesFeatureLayer) layer;
            }
            for (Feature feature : tracks == null ? List.<Feature>of() : tracks.getFeatureTable().queryFeaturesAsync(new QueryParameters()).get()) {
                if (((Polyline) feature.getGeometry()).getParts().stream().mapToLong(part -> part.getPointCount()).sum() >= 2) line = feature;
            }
        }
        return new Object[] {tracks, line};
    }

    @Test
    public void aRecordedTrackShowsOnTheMyTracksMapAndATapIdentifiesIt() throws Exception {
        MapScreenSetup setup = signInToTheMapsList();
        // sharing switched on, the user driving: two fixes a second apart
        recordFixes(new double[] {34.05, 34.0502}, new double[] {4.0, 4.0});

        // the "My tracks" row of the maps list opens the user's tracks on the map screen
        MainFragment screen = openMyTracks(setup);
        Object[] shown = tracksAndALine(screen);
        // the tracks layer, shown, holds the recorded driving line through both fixes
        LinesFeatureLayer tracks = (LinesFeatureLayer) shown[0];
        assertNotNull(tracks);
        assertTrue(tracks.isVisible());
        Feature driving = (Feature) shown[1];
        assertNotNull(driving);
        assertEquals(ActivityType.Automotive.ordinal(), ((Number) driving.getAttributes().get("type")).intValue());
        Polyline line = (Polyline) driving.getGeometry();
        assertEquals(2, line.getParts().get(0).getPointCount());

        // a tap on the line's end identifies the point recorded there
        GeoElement found = tapTheEndOf(screen, line);
        assertTrue(found instanceof TrackPoint);
        assertEquals(line.getParts().get(0).getEndPoint().getY(), ((Point) found.getGeometry()).getY(), 1e-6);
        assertEquals(4.0, ((Number) found.getAttributes().get("horizontal_accuracy")).doubleValue(), 0);
    }

    /** Sharing switched on for the signed-in user, driving: fixes a second apart, up to now, north along a meridian at the latitudes given. */
    private static void recordFixes(double[] latitudes, double[] accuracies) throws Exception {
        User user = UserService.getCurrentUser();
        TrackingManager manager = user.trackingManager;
        user.getUserSettings().setTrackingEnabled(true);
        LocationTracker tracker = manager.getDatabase$field_data_app();
        for (int i = 0; i < 300 && tracker.currentSource == null; i++) idle(1);
        // the lines rebuilt from the stored points when the database opened (regenerateLines), before recording
        for (int i = 0; i < 300 && !TestTracking.linesRebuilt(manager); i++) idle(1);
        MotionTracker.mutableActivityState.setValue(ActivityType.Automotive);
        long now = System.currentTimeMillis();
        for (int i = 0; i < latitudes.length; i++) {
            Calendar time = Calendar.getInstance();
            time.setTimeInMillis(now - (latitudes.length - 1 - i) * 1000L);
            tracker.listener.locationChanged(new LocationDataSource.LocationChangedEvent(tracker.currentSource, new LocationDataSource.Location(
                    new Point(-118.25, latitudes[i], SpatialReferences.getWgs84()), accuracies[i], 6.0, 1.5, 0.0, false, time)));
            idle(10);
        }
    }

    /** The map centred on the line's end and tapped there: the geo element of the popup that opens (the one result found). */
    private static GeoElement tapTheEndOf(MainFragment screen, Polyline line) throws Exception {
        MapView mapView = screen.getMapView();
        mapView.setViewpoint(new Viewpoint(line.getParts().get(0).getEndPoint(), 5000));
        long down = android.os.SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 0, 3, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 0, 3, 0));
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        GeoElement found = null;
        for (int i = 0; i < 300 && !(found instanceof TrackPoint); i++) {
            idle(1);
            PopupDetailsFragment details = find(screen.requireActivity().getSupportFragmentManager(), PopupDetailsFragment.class);
            PopupManager popup = details == null ? null : details.getPopupViewModel().getPopupManager();
            found = popup == null ? null : popup.getPopup().getGeoElement();
        }
        return found;
    }

    @Test
    public void theMyTracksMapLoadsWhenOpenedAfterAnotherMap() throws Exception {
        // the user online (My tracks then takes the portal's basemap)
        HydrantsWebMap.connectWifi();
        MapScreenSetup setup = signInToTheMapsList();
        // a web map with a location alert (Trail survey) opened first, its alerts' prompt answered: the alerts run
        MainFragment first = (MainFragment) setup.openTheRow("Trail survey");
        NmeaLocationDataSource receiver = LocationAlertsTest.answerTheAlertsPrompt(setup);
        assertEquals("District boundaries", UserService.getCurrentUser().raldetorManager.alvevex.get(0).getName());

        // sharing switched on: the receiver's fix is recorded as a track point in the user's tracking geodatabase
        assertEquals(1, trackPointsOfAFix(receiver));

        first.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        idle(5);
        assertEquals(R.id.mapListFragment, setup.navigation.getCurrentDestination().getId());

        // the "My tracks" row then opens the user's tracks: the map loads, with the tracks layer
        MainFragment screen = openMyTracks(setup);
        assertNotNull(tracksAndALine(screen)[0]);
    }

    /**
     * A web map whose fence layer's service can't be reached as its alerts start (the runtime's requests, once the map
     * has opened and asked for the alerts' permissions, through a proxy that isn't there): its alerts fail to start,
     * and the rest goes on: the receiver's fix is recorded as a track point once sharing is on.
     */
    @Test
    public void theAlertsOfAnUnreachableFenceServiceFailAndTheTrackStillRecords() throws Exception {
        MapScreenSetup setup = signInToTheMapsList();
        setup.openTheRow("Trail survey");
        LocationAlertsTest.awaitTheAlertsPrompt();
        HttpClientManager.setProxy(java.net.InetAddress.getLoopbackAddress().getHostAddress(), 9, "http", null);
        try {
            NmeaLocationDataSource receiver = LocationAlertsTest.answerTheAlertsPrompt(setup, true, RaldetorManager.TrackingState.FailedState.INSTANCE);
            assertEquals(1, trackPointsOfAFix(receiver));
        } finally {
            HttpClientManager.setProxy("", 0, null, null);
        }
    }

    /** Sharing switched on for the signed-in user: the receiver's fix pushed, the track points then recorded (waited for a while). */
    private static long trackPointsOfAFix(NmeaLocationDataSource receiver) throws Exception {
        User user = UserService.getCurrentUser();
        user.getUserSettings().setTrackingEnabled(true);
        LocationTracker tracker = user.trackingManager.getDatabase$field_data_app();
        for (int i = 0; i < 300 && tracker.currentSource != receiver; i++) idle(1);
        String fix = String.format("GPGGA,%1$tH%1$tM%1$tS,3403.000,N,11815.000,W,1,08,0.9,545.6,M,46.9,M,,", Calendar.getInstance(TimeZone.getTimeZone("UTC")));
        receiver.pushData(GnssMetadataFieldsTest.sentence(fix).getBytes(java.nio.charset.StandardCharsets.US_ASCII));
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), user.uniqueUserId + "/tracker.geodatabase");
        for (int i = 0; i < 300 && trackPoints(file) == 0; i++) idle(1);
        return trackPoints(file);
    }

    /** The points in the tracking geodatabase's track points table, read as the SQLite file it is. */
    private static long trackPoints(File file) {
        try (SQLiteDatabase database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
            return android.database.DatabaseUtils.queryNumEntries(database, "trackpoints");
        }
    }

    @Test
    public void theMyTracksMapReloadedOnItsViewLoadsAgain() throws Exception {
        MainFragment screen = openMyTracks(signInToTheMapsList());
        assertNotNull(tracksAndALine(screen)[0]);

        // the map loaded again on the same view, as the end of a sync reloads the open map
        ArcGISMap before = screen.getViewModel().map.getValue();
        screen.getViewModel().reloadMap();
        for (int i = 0; i < 300 && (screen.getViewModel().map.getValue() == before || Boolean.TRUE.equals(screen.getViewModel().isLoading().getValue())); i++) idle(1);
        assertNotSame(before, screen.getViewModel().map.getValue());
        assertEquals(Boolean.FALSE, screen.getViewModel().isLoading().getValue());
        assertNotNull(tracksAndALine(screen)[0]);
        assertEquals(1, screen.getMapView().getGraphicsOverlays().stream().filter(overlay -> overlay == UserService.getCurrentUser().getTracksLayerHelper().getTracksLayer().arrowsOverlay).count());
    }

    @Test
    public void yesterdaysTrackShowsWhenTheDisplayOptionsChooseYesterday() throws Exception {
        MapScreenSetup setup = signInToTheMapsList();
        User user = UserService.getCurrentUser();
        // two points recorded yesterday at noon, a minute apart, in the user's tracking geodatabase
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), user.uniqueUserId + "/tracker.geodatabase");
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        Calendar noon = AuthSettings.startOfToday();
        noon.add(Calendar.HOUR_OF_DAY, -12);
        try (SQLiteDatabase database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            for (int i = 0; i < 2; i++) {
                database.execSQL("INSERT INTO trackpoints (location_timestamp, horizontal_accuracy, uploaded, shape) VALUES (?, 4.0, 1, ?)",
                        new Object[] {utc.format(new java.util.Date(noon.getTimeInMillis() + i * 60000L)), "{\"x\":-13163529.0,\"y\":" + (4035517.0 + i * 30) + "}"});
            }
        }
        MainFragment screen = openMyTracks(setup);
        // today's tracks, as the settings start: none
        Object[] shown = tracksAndALine(screen);
        assertNotNull(shown[0]);
        assertNull(shown[1]);

        // the layers list's tracks row opens the tracks display options, where yesterday is chosen
        Shadows.shadowOf(setup.activity).clickMenuItem(R.id.layers);
        LayersFragment layers = null;
        for (int i = 0; i < 100 && (layers = find(setup.activity.getSupportFragmentManager(), LayersFragment.class)) == null; i++) idle(1);
        LayerListItemViewModel row = null;
        for (int i = 0; i < 200 && row == null; i++) {
            idle(1);
            List<Object> items = layers.getViewModel().getLayerItems().getValue();
            for (Object item : items == null ? List.of() : items) {
                if (item instanceof LayerListItemViewModel && ((LayerListItemViewModel) item).layerInfo instanceof TracksLayerInfoItem) {
                    row = (LayerListItemViewModel) item;
                }
            }
        }
        // tracks can't be filtered: their row tells of no filter
        assertEquals(Boolean.FALSE, row.layerInfo.getHasFilterLiveData().getValue());
        clickTheRowOf(layers.requireView().findViewById(R.id.layersRecyclerView), row);
        TracksDisplayOptionsFragment options = null;
        for (int i = 0; i < 100 && (options = find(setup.activity.getSupportFragmentManager(), TracksDisplayOptionsFragment.class)) == null; i++) idle(1);
        Object yesterday = null;
        for (Object item : ((TrackListViewModel) options.viewModel.getValue()).items) {
            if (item instanceof TrackItemViewModel && ((TrackItemViewModel) item).tracksToDisplay == TracksDisplayRange.Yesterday) yesterday = item;
        }
        idle(5);
        clickTheRowOf(options.requireView().findViewById(R.id.optionsRecyclerView), yesterday);

        // the tracks layer now shows yesterday's track through both points
        shown = tracksAndALine(screen);
        assertNotNull(shown[1]);
        Polyline line = (Polyline) ((Feature) shown[1]).getGeometry();
        assertEquals(2, line.getParts().get(0).getPointCount());
        assertEquals(4035547.0, line.getParts().get(0).getEndPoint().getY(), 1e-6);
    }

    @Test
    public void rebuildingTheLayersListKeepsOneWatchOnTheTracksDisplayRange() throws Exception {
        MapScreenSetup setup = signInToTheMapsList();
        openMyTracks(setup);
        Shadows.shadowOf(setup.activity).clickMenuItem(R.id.layers);
        LayersFragment layers = null;
        for (int i = 0; i < 100 && (layers = find(setup.activity.getSupportFragmentManager(), LayersFragment.class)) == null; i++) idle(1);
        for (int i = 0; i < 200 && layers.getViewModel().getLayerItems().getValue() == null; i++) idle(1);
        idle(5);
        kotlinx.coroutines.flow.MutableStateFlow<?> range = UserService.getCurrentUser().getUserSettings().tracksToDisplay.flow;
        int watching = range.getSubscriptionCount().getValue();

        // the list rebuilt, as each layer's load does
        layers.getViewModel().updateLayers(false);
        layers.getViewModel().updateLayers(false);
        idle(5);
        assertEquals(watching, (int) range.getSubscriptionCount().getValue());
    }

    /** The list's row of the item, as the list binds it, tapped. */
    private static void clickTheRowOf(RecyclerView list, Object item) throws Exception {
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        int position = -1;
        for (int i = 0; i < 200 && position < 0; i++) {
            idle(1);
            position = ((app.ui.DataBindingListAdapter<?>) list.getAdapter()).getCurrentList().indexOf(item);
        }
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        DataBindingUtil.getBinding(holder.itemView).executePendingBindings();
        holder.itemView.performClick();
        idle(5);
    }
}
