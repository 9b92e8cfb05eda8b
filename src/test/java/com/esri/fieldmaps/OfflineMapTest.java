package com.esri.fieldmaps;

import static com.esri.fieldmaps.MapScreenSetup.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.account.UserService;
import app.account.MobileApp;
import app.offline.AutoSyncManager;
import app.offline2.LocalMapItem;
import app.offline2.OfflineMapItem;
import app.offline2.PortalItemOfflineItem;
import app.settings3.SettingsRepository;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.internal.jni.shadows.OfflineMapFolder;
import com.esri.arcgisruntime.mapping.MobileMapPackage;
import com.esri.arcgisruntime.portal.PortalItem;
import java.nio.file.Files;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import org.json.JSONObject;
import static org.junit.Assert.assertTrue;
import app.databinding.ListItemBinding;
import app.identify2.IdentifySection;
import app.identify2.IdentifySections;
import resultlist.IdentifySegue;
import app.offline.OfflineDataManager;
import app.offline.SyncErrorDescription;
import com.esri.arcgisruntime.data.Feature;
import java.io.InputStream;
import java.net.URI;
import standinportal.FeatureServices;
import app.offline2.StatefulItemBase;
import app.ui.NetworkMonitor;

import com.esri.arcgisruntime.data.GeodatabaseFeatureTable;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.browse.MapListFragment;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import standinportal.StandInPortal;
import tracking2.LinesFeatureLayer;

/** Offline maps on the stand-ins (OfflineMapFolder's form): a map package of the stand-in portal downloaded and opened. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreMap.class, com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGeoModel.class,
        com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreBasemap.class, com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic.class,
        com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition.class, com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopup.class,
        com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupElement.class})
public class OfflineMapTest {
    private static final String PACKAGE_ID = "0b1d2f3a4c5e60718293a4b5c6d70004";
    private static final String WEB_MAP_ID = "0b1d2f3a4c5e60718293a4b5c6d70001";
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    private StandInPortal standIn;
    private OfflineMapItem area;

    @After
    public void tearDown() throws Exception {
        StatefulItemBase item = (StatefulItemBase) OfflineDataManager.INSTANCE.findItem(PACKAGE_ID);
        if (item != null) {
            OfflineDataManager.INSTANCE.resetItem(item, false);
            // (the package off the device again for the next test: its row offers the download)
            item.status.setValue(StatefulItemBase.ItemStatus.ONLINE);
        }
        if (area != null) {
            OfflineDataManager.INSTANCE.resetItem(area, false);
        }
        // (the resets post on OfflineDataManager.itemUpdates: a post left pending by the test's end would hold back every later one)
        idle(1);
        CoroutineScopeKt.cancel(scope, null);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> UserService.INSTANCE.signOut().await(continuation));
        standIn.stop();
        NetworkMonitor.activeNetwork = null;
    }

    /** The map package downloaded from the maps list and opened on the map screen, its layers loaded. */
    private MainFragment openThePackage() throws Exception {
        standIn = StandInPortal.start(StandInPortal.DATA, 0);
        // the device's process start, whose WorkManager runs the download worker in the app's own process
        Application application = RuntimeEnvironment.getApplication();
        TestWorkManager.startInTheAppsProcess(application);
        HydrantsWebMap.signIn(standIn);
        HydrantsWebMap.connectWifi();
        // (the download's network check reads the active network's info)
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        MapScreenSetup setup = MapScreenSetup.launchToTheMapsList();
        RecyclerView rows = ((MapListFragment) setup.shown()).requireView().findViewById(R.id.browseRecyclerView);

        // the package's row: its Download button, then (downloaded) the row itself
        ((ListItemBinding) DataBindingUtil.getBinding(MapScreenSetup.findRow(rows, "Hydrants offline"))).actionView.performClick();
        StatefulItemBase item = null;
        for (int i = 0; i < 1000 && (item == null || item.status.getValue() != StatefulItemBase.ItemStatus.DOWNLOADED); i++) {
            idle(1);
            item = (StatefulItemBase) OfflineDataManager.INSTANCE.findItem(PACKAGE_ID);
        }
        assertEquals(StatefulItemBase.ItemStatus.DOWNLOADED, item.status.getValue());
        MapScreenSetup.findRow(rows, "Hydrants offline").performClick();
        setup.waitForTheMapScreen();
        MainFragment screen = (MainFragment) setup.shown();
        List<Layer> layers = List.of();
        for (int i = 0; i < 300 && !(layers.size() == 2 && layers.stream().allMatch(layer -> layer.getLoadStatus() == LoadStatus.LOADED)); i++) {
            idle(1);
            ArcGISMap map = screen.getViewModel().map.getValue();
            layers = map == null ? List.of() : map.getOperationalLayers().stream().filter(layer -> !(layer instanceof LinesFeatureLayer)).collect(Collectors.toList());
        }
        return screen;
    }

    @Test
    public void aMapPackageDownloadedFromTheMapsListOpensWithItsFeatures() throws Exception {
        MainFragment screen = openThePackage();
        List<Layer> layers = screen.getViewModel().map.getValue().getOperationalLayers().stream()
                .filter(layer -> !(layer instanceof LinesFeatureLayer)).collect(Collectors.toList());

        // the package's map: the web map's layers over the package's geodatabase
        assertEquals("Hydrants", layers.get(0).getName());
        assertEquals(GeodatabaseFeatureTable.class, ((FeatureLayer) layers.get(0)).getFeatureTable().getClass());
        // its features shown: a tap on hydrant H-101 identifies it and its district from the package
        HydrantsWebMap.tapAt(screen, -117.176, 34.054);
        IdentifySegue identify = new ViewModelProvider(screen.requireActivity()).get(IdentifySegue.class);
        IdentifySections results = null;
        for (int i = 0; i < 300 && (results = identify.results.getValue()) == null; i++) {
            idle(1);
        }
        assertNotNull(results);
        Map<String, String> titles = new TreeMap<>();
        for (IdentifySection section : results.sections.getValue()) {
            titles.put(section.title, section.identifyResult.getPopups().get(0).getTitle());
        }
        assertEquals(Map.of("Hydrants", "Hydrant H-101", "Districts", "North district"), titles);
    }

    /** Edit multiple on the package's geodatabase table, whose rows have global ids: both hydrants tapped stay selected. */
    @Test
    public void twoHydrantsOfTheMapPackageTappedInEditMultipleAreBothSelected() throws Exception {
        EditMultipleTest.selectTwoHydrants(openThePackage());
    }

    /**
     * An offline area of the web map "Hydrant inspections" on the device, as the offline map task writes it (OfflineMapFolder,
     * from the web map and the features the service returns within the area), opened as the map screen opens it; the
     * signed-in user given the app's licence (sync edits need it).
     */
    private OfflineMapItem openAnArea() throws Exception {
        writeAnArea();
        MobileMapPackage mapPackage = new MobileMapPackage(OfflineDataManager.INSTANCE.getItemFile(area).getPath());
        mapPackage.loadAsync();
        assertTrue(StandInPortalSignIn.await(() -> mapPackage.getLoadStatus() == LoadStatus.LOADED));
        area.mobileMapPackage = mapPackage;
        return area;
    }

    /** The area of openAnArea written on the device, its package not yet opened: its folder. */
    private java.io.File writeAnArea() throws Exception {
        standIn = StandInPortal.start(StandInPortal.DATA, 0);
        Application application = RuntimeEnvironment.getApplication();
        TestWorkManager.startInTheAppsProcess(application);
        HydrantsWebMap.signIn(standIn);
        UserService.getCurrentUser().getLicenses().add(MobileApp.FieldMaps);
        HydrantsWebMap.connectWifi();
        shadowOf(application.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        PortalItem webMapItem = new PortalItem(UserService.getCurrentUser().getPortal(), WEB_MAP_ID);
        webMapItem.loadAsync();
        assertTrue(StandInPortalSignIn.await(() -> webMapItem.getLoadStatus() == LoadStatus.LOADED));
        area = new OfflineMapItem("North gate", "north-gate", new PortalItemOfflineItem(webMapItem, null), null, null, webMapItem);
        OfflineDataManager.INSTANCE.tryCacheItem(area);
        String host = standIn.getUrl().replace(StandInPortal.PORTAL_PATH, "").replace("http://", "");
        JSONObject webMap = new JSONObject(Files.readString(StandInPortal.DATA.resolve(WEB_MAP_ID + ".json")).replace("{host}", host));
        OfflineMapFolder.write(OfflineDataManager.INSTANCE.getItemFile(area), webMap, new JSONObject(webMapItem.toJson()),
                new JSONObject("{\"xmin\":-117.25,\"ymin\":34.05,\"xmax\":-117.1,\"ymax\":34.1,\"spatialReference\":{\"wkid\":4326}}"), null);
        return OfflineDataManager.INSTANCE.getItemFile(area);
    }

    /** The map screen's sync of the area's map (its auto-sync manager's performSync, as its sync button runs it), waited for. */
    private void sync(ArcGISMap map) throws Exception {
        SettingsRepository settings = UserService.getCurrentUser().getUserSettings();
        AutoSyncManager manager = new AutoSyncManager(RuntimeEnvironment.getApplication(), false, area, scope, map, settings.isAutoSyncEnabled,
                () -> (Boolean) settings.syncOnCellularState.getValue(), null, date -> Unit.INSTANCE);
        idle(1);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> manager.performSync$field_data_app(null, continuation));
        StandInPortalSignIn.await(() -> area.syncState.getValue() == LocalMapItem.SyncState.SYNCED || area.syncState.getValue() == LocalMapItem.SyncState.SYNC_FAILED);
    }

    @Test
    public void aHydrantCollectedOfflineIsOnTheServiceOnceTheAreaIsSynced() throws Exception {
        ArcGISMap map = openAnArea().mobileMapPackage.getMaps().get(0);
        FeatureTable hydrants = ((FeatureLayer) map.getOperationalLayers().get(0)).getFeatureTable();
        hydrants.loadAsync();
        assertTrue(StandInPortalSignIn.await(() -> hydrants.getLoadStatus() == LoadStatus.LOADED));
        // collected offline: saved to the area's geodatabase, not yet on the service
        hydrants.addFeatureAsync(hydrants.createFeature(Map.of("hydrant_id", "H-900", "status", "in_service"),
                new Point(-117.18, 34.07, SpatialReferences.getWgs84()))).get();
        assertEquals(0, HydrantsWebMap.hydrants(standIn, "hydrant_id = 'H-900'").length());

        sync(map);

        assertEquals(LocalMapItem.SyncState.SYNCED, area.syncState.getValue());
        assertEquals(1, HydrantsWebMap.hydrants(standIn, "hydrant_id = 'H-900'").length());
        // the area's features read back from the service: the new hydrant under the service's object id
        QueryParameters query = new QueryParameters();
        query.setWhereClause("hydrant_id = 'H-900'");
        assertEquals(HydrantsWebMap.hydrants(standIn, "hydrant_id = 'H-900'").getJSONObject(0).getJSONObject("attributes").getLong("objectid"),
                ((Number) hydrants.queryFeaturesAsync(query).get().iterator().next().getAttributes().get("objectid")).longValue());
    }

    /**
     * An area whose package expired and prevents access (its expiration.json) isn't synced: the sync worker's load of its
     * package fails, as the engine's does, and so does the area's sync.
     */
    @Test
    public void anAreaWhosePackageExpiredAndPreventsAccessFailsToSync() throws Exception {
        Files.writeString(new java.io.File(writeAnArea(), OfflineMapFolder.EXPIRATION).toPath(),
                "{\"dateTime\":1000,\"message\":\"This map has expired.\",\"type\":\"PREVENT_EXPIRED_ACCESS\"}");
        sync(new ArcGISMap());
        assertEquals(LocalMapItem.SyncState.SYNC_FAILED, area.syncState.getValue());
    }

    @Test
    public void anUpdateOfAHydrantTheServiceNoLongerHasIsTheAreasSyncError() throws Exception {
        ArcGISMap map = openAnArea().mobileMapPackage.getMaps().get(0);
        FeatureTable hydrants = ((FeatureLayer) map.getOperationalLayers().get(0)).getFeatureTable();
        hydrants.loadAsync();
        assertTrue(StandInPortalSignIn.await(() -> hydrants.getLoadStatus() == LoadStatus.LOADED));
        QueryParameters query = new QueryParameters();
        query.setWhereClause("hydrant_id = 'H-101'");
        Feature hydrant = hydrants.queryFeaturesAsync(query).get().iterator().next();
        hydrant.getAttributes().put("notes", "Repainted");
        hydrants.updateFeatureAsync(hydrant).get();
        deleteOnTheService(standIn, "H-101");

        sync(map);

        assertEquals(LocalMapItem.SyncState.SYNC_FAILED, area.syncState.getValue());
        // the error the sync error screen shows: the layer's refused update with the service's reason
        kotlin.Pair<java.util.Set<String>, SyncErrorDescription> failure = OfflineDataManager.INSTANCE.getItemFailures$field_data_app().get(area.itemId);
        String message = failure.getSecond().toMessage(RuntimeEnvironment.getApplication().getResources());
        assertTrue(message, message.contains("Hydrants") && message.contains("Object is missing."));
        // (the edit result's global id text, braced, as the app records it)
        assertEquals(java.util.Set.of("{" + hydrant.getAttributes().get("globalid").toString().toUpperCase(java.util.Locale.ROOT) + "}"), failure.getFirst());
    }

    /** The hydrant meanwhile deleted on the service. */
    static void deleteOnTheService(StandInPortal standIn, String hydrantId) throws Exception {
        JSONObject onTheService = HydrantsWebMap.hydrants(standIn, "hydrant_id = '" + hydrantId + "'").getJSONObject(0).getJSONObject("attributes");
        String url = standIn.getUrl().replace(StandInPortal.PORTAL_PATH, FeatureServices.PATH) + "Hydrants/FeatureServer/0/applyEdits?f=json&deletes="
                + onTheService.getLong("objectid");
        try (InputStream in = URI.create(url).toURL().openStream()) {
            in.readAllBytes();
        }
    }

    @Test
    public void aDeleteOfAHydrantTheServiceNoLongerHasIsTheAreasSyncError() throws Exception {
        ArcGISMap map = openAnArea().mobileMapPackage.getMaps().get(0);
        FeatureTable hydrants = ((FeatureLayer) map.getOperationalLayers().get(0)).getFeatureTable();
        hydrants.loadAsync();
        assertTrue(StandInPortalSignIn.await(() -> hydrants.getLoadStatus() == LoadStatus.LOADED));
        QueryParameters query = new QueryParameters();
        query.setWhereClause("hydrant_id = 'H-101'");
        Feature hydrant = hydrants.queryFeaturesAsync(query).get().iterator().next();
        hydrants.deleteFeatureAsync(hydrant).get();
        deleteOnTheService(standIn, "H-101");

        sync(map);

        assertEquals(LocalMapItem.SyncState.SYNC_FAILED, area.syncState.getValue());
        // the refused delete as the sync error screen reads it: the layer's error and the deleted row's global id
        kotlin.Pair<java.util.Set<String>, SyncErrorDescription> failure = OfflineDataManager.INSTANCE.getItemFailures$field_data_app().get(area.itemId);
        String message = failure.getSecond().toMessage(RuntimeEnvironment.getApplication().getResources());
        assertTrue(message, message.contains("Hydrants") && message.contains("Object is missing."));
        // (the edit result's global id text, braced, as the app records it)
        assertEquals(java.util.Set.of("{" + hydrant.getAttributes().get("globalid").toString().toUpperCase(java.util.Locale.ROOT) + "}"), failure.getFirst());
    }
}
