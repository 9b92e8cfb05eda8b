package app.browse3;

import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.TestNetwork;
import com.esri.fieldmaps.TestWorkManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.esri.fieldmaps.MapScreenSetup.allocate;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.lifecycle.ViewModelKt;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.account.UserService;
import app.download.MapDownloader;
import app.editing.CoroutineLauncher;
import app.location2.GnssServices;
import app.levelofdetail.LevelOfDetail;
import app.levelofdetail.LevelOfDetailItem;
import app.levelofdetail.LevelOfDetailViewModel;
import app.levelofdetail.LevelOfDetailPickerViewModel;
import app.levelofdetail.ViewModelFactory;
import app.offline.OfflineDataManager;
import app.picker.DialogButton;
import app.offline.OfflineMapAreaDefinition;
import app.offline.SyncGeodatabaseFinder;
import app.offline.work.OfflineSyncWorkManager;
import app.offline2.OfflineMapItem;
import app.offline2.PortalItemOfflineItem;
import app.offline2.StatefulItemBase;
import app.ui.ConsumableEvent;
import app.ui.NetworkMonitor;
import com.esri.account.User;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreDictionary;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreElement;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreItem;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePortalItem;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreSpatialReference;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreBasemap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGeoModel;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreMap;
import com.esri.arcgisruntime.layers.ArcGISVectorTiledLayer;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.tilecounter.shadows.ShadowVectorTileMap;
import com.esri.tilecounter.shadows.ShadowVectorTileUtility;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import standinportal.StandInPortal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.fieldmaps.R;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * The on-demand area download: an area asked for on the map is downloaded through the
 * user's map downloader, and the map area sheet follows the download's state; a vector basemap's tile count
 * narrows the area to what its service exports.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowCoreSpatialReference.class, ShadowCoreGraphic.class, ShadowCoreDictionary.class,
        ShadowCoreElement.class, ShadowCorePopupDefinition.class, ShadowCoreVector.class, ShadowCorePortalItem.class, ShadowCoreItem.class})
public class DownloadMapAreaViewModelTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
    private OfflineMapItem area;


    @After
    public void tearDown() throws ReflectiveOperationException {
        TestWorkManager.reset();
        if (area != null) {
            OfflineDataManager.INSTANCE.resetItem(area, false);
            // and its web map, which the area's download keeps on the device too (else a later test's row of that map is this one)
            OfflineDataManager.INSTANCE.resetItem(area.parentItem, false);
        }
        UserService.publishUser(null);
        NetworkMonitor.activeNetwork = null;
        CoroutineScopeKt.cancel(scope, null);
        MapScreenSetup.resetLocationServices();
    }

    /** A signed-in user with the settings and the map downloader sign-in gives (initializeUser). */
    private User signIn(Application application, boolean downloadOnCellular) throws Exception {
        Context context = application;
        context.getSharedPreferences("download-area-test", Context.MODE_PRIVATE).edit()
                .putBoolean("setting_download_on_cellular_key", downloadOnCellular).commit();
        User user = MapScreenSetup.signedInUser(application, "download-area-test", scope);
        OfflineSyncWorkManager workManager = new OfflineSyncWorkManager(user);
        user.setMapDownloader(new MapDownloader(new SyncGeodatabaseFinder(workManager), workManager));
        UserService.publishUser(user);
        // as MainActivity sets them at start: the location services the map screens read
        GnssServices.applicationContext = application;
        GnssServices.applicationScope = scope;
        GnssServices.requireActivity = () -> { throw new IllegalStateException("no activity in this test"); };
        GnssServices.startWelvavexLoginActivity = intent -> kotlin.Unit.INSTANCE;
        return user;
    }

    @Test
    public void anAreaAskedForIsDownloadedThroughTheUsersDownloaderUntilTheOfflineMapTaskWhichNeedsTheNativeCore() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // the device's process start: the app's own process, where the startup provider initializes WorkManager, which
        // runs the download worker
        TestWorkManager.startInTheAppsProcess(application);
        User user = signIn(application, true);
        OfflineDataManager.INSTANCE.setDataDirectory(folder.newFolder("user"));
        TestNetwork.connectWifi(application);
        Portal portal = new Portal("https://portal.example.test/portal", false);
        user.setPortal(portal);
        PortalItem webMap = new PortalItem(portal, "parks");
        PortalItemOfflineItem parks = new PortalItemOfflineItem(webMap, null);
        // the area as the sheet's download button makes it (DownloadClickedContinuation): its name, the map's version,
        // the area of interest and the chosen level of detail's scale
        OfflineMapAreaDefinition request = new OfflineMapAreaDefinition(webMap, null, "Area 1", "2.0", allocate(Envelope.class), 1128.497176, null, null, null);
        area = new OfflineMapItem(request.name, "area-1", parks, null, request, null);

        DownloadMapAreaViewModel viewModel = new DownloadMapAreaViewModel(application);
        assertTrue("a download may start on Wi-Fi", viewModel.canDownload());
        // the screen hands each area asked for to collectDownloadState (its statusMessage observer)
        CoroutineLauncher.postEvent(viewModel.mutableDialogRequest, area);
        shadowOf(Looper.getMainLooper()).idle();
        ConsumableEvent<OfflineMapItem> asked = viewModel.getStatusMessage().getValue();
        assertNotNull(asked);
        OfflineMapItem toDownload = asked.getContentIfNotHandled();
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                (s, continuation) -> viewModel.collectDownloadState(toDownload, continuation), 3);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Boolean.TRUE, viewModel.isDownloading.getValue());
        assertEquals(application.getString(R.string.downloading_message), viewModel.downloadMessage.getValue());
        assertEquals("the area is kept as one of the map's areas on the device", area, OfflineDataManager.INSTANCE.findItem("area-1"));
        java.util.UUID work = user.getMapDownloader().workIds.get("area-1");
        assertNotNull("its download is given to WorkManager", work);

        // the download worker takes the area to the on-demand download job, whose offline map task is the runtime's
        // native core: not to be had here, so the job fails and the sheet shows the failure
        for (int i = 0; i < 500 && Boolean.TRUE.equals(viewModel.isDownloading.getValue()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.FALSE, viewModel.isDownloading.getValue());
        assertEquals(application.getString(R.string.download_failed), viewModel.downloadMessage.getValue());
        assertEquals(StatefulItemBase.ItemStatus.FAILED, area.status.getValue());
        assertEquals("the area's DownloadWorker ran and failed (OnDemandMapAreaDownloadJob: OfflineMapTask's native create)",
                WorkInfo.State.FAILED, WorkManager.getInstance(application).getWorkInfoById(work).get().getState());
        assertFalse(Boolean.TRUE.equals(viewModel.isDownloaded.getValue()));
    }

    @Test
    public void onCellularDataWithoutTheUsersLeaveNoDownloadStartsAndTheWarningIsRaised() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        signIn(application, false);
        TestNetwork.connect(application, NetworkCapabilities.TRANSPORT_CELLULAR, ConnectivityManager.TYPE_MOBILE);

        DownloadMapAreaViewModel viewModel = new DownloadMapAreaViewModel(application);
        assertNull(viewModel.getDownloadOnNetworks().getValue());
        assertFalse(viewModel.canDownload());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("the screen's cellular warning is asked for", viewModel.getDownloadOnNetworks().getValue());
    }

    @Test
    public void continuingWithoutTheReferenceBasemapKeepsTheScreenWhileCancellingEndsItWithAnError() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        signIn(application, true);
        DownloadMapAreaViewModel viewModel = new DownloadMapAreaViewModel(application);

        // the answers of the "reference basemap not found" prompt (switchToReferenceBasemapIfNecessary)
        new BasemapNotFoundCallback(viewModel).invoke(DialogButton.Positive);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(viewModel.getDownloadErrorEvent().getValue());

        new BasemapNotFoundCallback(viewModel).invoke(DialogButton.Negative);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(viewModel.getDownloadErrorEvent().getValue());
    }

    /** A vector tile service on this machine: its server's info, its description (levels 0 to 2, 2 tiles exported at most) and its tile map. */
    private static HttpServer vectorTileService() throws java.io.IOException {
        String description = "{\"name\":\"Streets\",\"maxExportTilesCount\":2,\"tileInfo\":{\"rows\":512,\"cols\":512,"
                + "\"origin\":{\"x\":-20037508.342787,\"y\":20037508.342787},\"spatialReference\":{\"wkid\":3857},\"lods\":["
                + "{\"level\":0,\"resolution\":78271.51696402048,\"scale\":295828763.7957775},"
                + "{\"level\":1,\"resolution\":39135.75848201024,\"scale\":147914381.89788875},"
                + "{\"level\":2,\"resolution\":19567.87924100512,\"scale\":73957190.94894437}]}}";
        // the world's tile; below it the upper left and lower left quarters; below the lower left its two upper tiles
        String tileMap = "{\"index\":[1,0,[1,1,0,0],0]}";
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/arcgis/rest/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = (path.endsWith("/rest/info") ? "{\"currentVersion\":11.1,\"authInfo\":{\"isTokenBasedSecurity\":false}}"
                    : path.endsWith("/tilemap") ? tileMap : description).getBytes(java.nio.charset.StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    @Test
    @Config(shadows = {ShadowVectorTileMap.class, ShadowVectorTileUtility.class, ShadowCoreMap.class, ShadowCoreGeoModel.class, ShadowCoreBasemap.class})
    public void aVectorBasemapsTileCountNarrowsTheAreaToWhatItsServiceExports() throws Exception {
        HttpServer tiles = vectorTileService();
        StandInPortal standIn = StandInPortal.start(StandInPortal.DATA, 0);
        try {
            Application application = RuntimeEnvironment.getApplication();
            MapScreenSetup.restoreTheUser(standIn.getUrl(), "jsmith", "hydrant-42");
            GnssServices.applicationContext = application;
            GnssServices.applicationScope = scope;
            GnssServices.requireActivity = () -> { throw new IllegalStateException("no activity in this test"); };
            GnssServices.startWelvavexLoginActivity = intent -> kotlin.Unit.INSTANCE;
            OfflineDataManager.INSTANCE.setDataDirectory(folder.newFolder("user"));
            DownloadMapAreaViewModel viewModel = new DownloadMapAreaViewModel(application);
            ArcGISMap map = new ArcGISMap();
            map.setBasemap(new Basemap(new ArcGISVectorTiledLayer("http://127.0.0.1:" + tiles.getAddress().getPort() + "/arcgis/rest/services/Streets/VectorTileServer")));
            viewModel.getMapSource().setValue(map);
            // the map loaded, the tile counter reads the basemap's service and its tile map
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, continuation) -> viewModel.initializeVectorCache(continuation));
            assertTrue(viewModel.vectorTileCache.initialized);

            // the map shows 40,000 km square centred on (-10,000 km, 10,000 km): 5 tiles at the last level, too many
            viewModel.updateMaximumDownloadableArea(new Envelope(-3e7, -1e7, 1e7, 3e7, SpatialReferences.getWebMercator()));
            for (int i = 0; i < 100 && viewModel.getMaximumDownloadableArea() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            // halved, the area holds the world's tile and the upper left quarter's: 2, as many as the service exports
            assertTrue(viewModel.isAreaRestricted());
            assertEquals(new Envelope(-2e7, 0, 0, 2e7, SpatialReferences.getWebMercator()), viewModel.getMaximumDownloadableArea());
        } finally {
            standIn.stop();
            tiles.stop(0);
        }
    }

    @Test
    public void aLevelChosenInThePickerBecomesTheAreasLevelAndTheSheetsScaleText() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        signIn(application, true);
        DownloadMapAreaViewModel viewModel = new DownloadMapAreaViewModel(application);
        // the area sheet's binding observes the scale text
        viewModel.formattedScale.observeForever(text -> { });
        LevelOfDetail streets = LevelOfDetail.Presets.STREETS.getValue();
        LevelOfDetail city = LevelOfDetail.Presets.CITY.getValue();
        viewModel.setDownloadScaleLevels(java.util.List.of(streets, city));
        viewModel.getLevelOfDetail().setValue(streets);

        // the screen hands its levels and its level to the picker (DownloadMapAreaFragment, on the sheet's scale tap)
        LevelOfDetailViewModel handOver = new LevelOfDetailViewModel();
        handOver.items = viewModel.getDownloadScaleLevels();
        handOver.selected = viewModel.getLevelOfDetail();
        LevelOfDetailPickerViewModel picker = (LevelOfDetailPickerViewModel) new ViewModelFactory(application, handOver).create(LevelOfDetailPickerViewModel.class);
        shadowOf(Looper.getMainLooper()).idle();
        // the default row, then one row a level
        assertEquals(3, picker.levelItems.getValue().size());
        LevelOfDetailItem cityRow = (LevelOfDetailItem) picker.levelItems.getValue().get(2);

        CoroutineLauncher.trigger(cityRow.descriptionState);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(city, viewModel.getLevelOfDetail().getValue());
        assertEquals(city.getDescription(application.getResources(), false), viewModel.formattedScale.getValue());
        assertEquals(Boolean.TRUE, cityRow.selectedState.getValue());
        assertNotNull("the picker closes", picker.statusLive.getValue());
    }
}
