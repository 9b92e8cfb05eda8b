package com.esri.fieldmaps;

import static com.esri.fieldmaps.MapScreenSetup.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.account.UserService;
import app.browse.BrowseFragment;
import app.browse.BrowseSection;
import app.browse.BrowseListViewModel;
import app.databinding.ListItemBinding;
import app.offline.OfflineDataManager;
import app.account.MobileApp;
import app.databinding2.ProviderListBinding;
import com.esri.fieldmaps.sync.SyncFragment;
import com.esri.arcgisruntime.geometry.Point;
import app.editing.EditFeatureViewModel;
import app.databinding.SyncErrorBinding;
import app.offline2.LocalMapItem;
import app.offline2.PreplannedDataItem;
import app.offline2.StatefulItemBase;
import app.picker.YesNoPromptDialogFragment;
import app.ui.NetworkMonitor;

import com.esri.arcgisruntime.data.GeodatabaseFeatureTable;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreBasemap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGeoModel;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreMap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopup;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupElement;
import com.esri.arcgisruntime.layers.ArcGISTiledLayer;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.browse.MapAreasFragment;
import com.esri.browse.MapListFragment;
import com.esri.browse.basemaps.DownloadBasemapFragment;
import com.esri.browse.ondemand.DownloadMapAreaFragment;
import com.esri.browse.sync.SyncErrorFragment;
import databinding.DownloadMapAreaBinding;

import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkInfo;

import popup.details.PopupDetailsFragment;

import standinportal.FeatureServices;
import standinportal.StandInPortal;

/**
 * The map areas of the stand-in portal's web map "Hydrant areas": the areas its portal relates to it
 * listed on its areas screen (opened from its row's "Offline areas" in the maps list), one downloaded from there
 * into an offline map of the web map with the hydrants within its extent, then opened from its row there;
 * a downloaded area's update check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCoreMap.class, ShadowCoreGeoModel.class, ShadowCoreBasemap.class, ShadowCoreGraphic.class,
        ShadowCorePopupDefinition.class, ShadowCorePopup.class, ShadowCorePopupElement.class})
public class OfflineMapAreasTest {
    /** The stand-in portal's tile package "Hydrant streets", the reference basemap of the web map "Hydrant areas on streets". */
    private static final String STREETS = "0b1d2f3a4c5e60718293a4b5c6d70013";
    /** The areas of "Hydrant areas": east downloaded for scheduled updates, west to sync with its service. */
    private static final String EAST = "0b1d2f3a4c5e60718293a4b5c6d70008";
    private static final String WEST = "0b1d2f3a4c5e60718293a4b5c6d70009";
    private StandInPortal standIn;
    /** The on-demand area downloaded by a test. */
    private StatefulItemBase onDemand;
    /** The program a test started: its activity goes at the end (its screens' loads with it). */
    private MapScreenSetup program;
    private final Application application = RuntimeEnvironment.getApplication();
    private final String processName = Application.getProcessName();

    @Before
    public void setUp() throws Exception {
        standIn = StandInPortal.start(StandInPortal.DATA, 0);
        // the device's process start, whose WorkManager runs the download worker in the app's own process
        TestWorkManager.startInTheAppsProcess(application);
        HydrantsWebMap.signIn(standIn);
        // (the map's areas are asked for with a network)
        HydrantsWebMap.connectWifi();
        // (a download's network check reads the active network's info: Wi-Fi, not metered)
        shadowOf(application.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void tearDown() throws Exception {
        if (program != null) {
            program.controller.pause().stop().destroy();
        }
        // the device's maps are kept for the run: the downloaded areas and the listed areas go
        for (String id : List.of(EAST, WEST)) {
            StatefulItemBase area = (StatefulItemBase) OfflineDataManager.findItem(id);
            if (area != null && area.status.getValue() == StatefulItemBase.ItemStatus.DOWNLOADED) {
                OfflineDataManager.INSTANCE.resetItem(area, false);
            }
        }
        OfflineDataManager.INSTANCE.getItemFailures$field_data_app().remove(WEST);
        if (onDemand != null) {
            OfflineDataManager.INSTANCE.resetItem(onDemand, false);
            OfflineDataManager.downloadableItems.values().remove(onDemand);
            OfflineDataManager.INSTANCE.getAttemptedDownload().setValue(java.util.Collections.emptyMap());
        }
        // the reference basemap downloaded by a test, and the area of the map over it
        StatefulItemBase overStreets = (StatefulItemBase) OfflineDataManager.findItem("0b1d2f3a4c5e60718293a4b5c6d70015");
        if (overStreets != null && overStreets.status.getValue() == StatefulItemBase.ItemStatus.DOWNLOADED) {
            OfflineDataManager.INSTANCE.resetItem(overStreets, false);
        }
        OfflineDataManager.offlineItems.remove(STREETS);
        OfflineDataManager.downloadableItems.remove(STREETS);
        File streets = OfflineDataManager.INSTANCE.findBasemapFile(STREETS);
        if (streets != null) {
            kotlin.io.FilesKt.deleteRecursively(streets.getParentFile());
        }
        // (the resets post on OfflineDataManager.itemUpdates: a post left pending by the test's end would hold back every later one)
        idle(1);
        OfflineDataManager.downloadableItems.keySet().removeAll(List.of(EAST, WEST, "0b1d2f3a4c5e60718293a4b5c6d70015"));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> UserService.INSTANCE.signOut().await(continuation));
        standIn.stop();
        NetworkMonitor.activeNetwork = null;
        // the later tests of this class's sandbox find a WorkManager (its startup provider runs once a run), made out of the app's process
        TestWorkManager.reset();
        ShadowApplication.setProcessName(processName);
        application.getApplicationInfo().processName = processName;
        TestWorkManager.start(application);
    }

    /** The view within the view that the text describes (a button's content description). */
    private static View described(View view, String text) {
        if (text.contentEquals(view.getContentDescription() == null ? "" : view.getContentDescription())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = described(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The area's row's Download button, once enabled (the area's size read): a user taps only an enabled button. */
    private static View theDownloadButton(RecyclerView rows, String area) throws InterruptedException {
        View download = described(MapScreenSetup.findRow(rows, area), RuntimeEnvironment.getApplication().getString(R.string.map_download));
        for (int i = 0; i < 300 && !download.isEnabled(); i++) {
            idle(1);
            download = described(MapScreenSetup.findRow(rows, area), RuntimeEnvironment.getApplication().getString(R.string.map_download));
        }
        assertTrue("the Download button of " + area + " enabled", download.isEnabled());
        return download;
    }

    /** The maps list, then the areas screen of "Hydrant areas" (its row's "Offline areas" label, shown while the map is available offline). */
    private MapScreenSetup areasScreen() throws Exception {
        return areasScreen("Hydrant areas");
    }

    /** The maps list, then the areas screen of the web map of that title. */
    private MapScreenSetup areasScreen(String map) throws Exception {
        MapScreenSetup setup = program = MapScreenSetup.launchToTheMapsList();
        RecyclerView maps = ((MapListFragment) setup.shown()).requireView().findViewById(R.id.browseRecyclerView);
        MapScreenSetup.findClickableWithText(MapScreenSetup.findRow(maps, map), RuntimeEnvironment.getApplication().getString(R.string.offline_areas)).performClick();
        waitFor(setup, R.id.mapAreasFragment, MapAreasFragment.class);
        return setup;
    }

    /** Waits for the destination's screen to show. */
    private static void waitFor(MapScreenSetup setup, int destination, Class<?> screen) throws InterruptedException {
        for (int i = 0; i < 300 && (setup.navigation.getCurrentDestination().getId() != destination || !screen.isInstance(setup.shown())); i++) {
            idle(1);
        }
        assertEquals(destination, setup.navigation.getCurrentDestination().getId());
    }

    @Test
    public void theAreasOfAWebMapAreListedOnItsAreasScreenAndOneIsDownloadedThenOpened() throws Exception {
        MapScreenSetup setup = areasScreen();
        RecyclerView rows = ((MapAreasFragment) setup.shown()).requireView().findViewById(R.id.browseRecyclerView);
        MapScreenSetup.findRow(rows, "Hydrants west");
        MapScreenSetup.findRow(rows, "Hydrants east");

        // the east area's Download button: the download worker writes the area's offline map on the device
        theDownloadButton(rows, "Hydrants east").performClick();
        StatefulItemBase east = null;
        for (int i = 0; i < 1000 && (east == null || east.status.getValue() != StatefulItemBase.ItemStatus.DOWNLOADED
                && east.status.getValue() != StatefulItemBase.ItemStatus.FAILED); i++) {
            idle(1);
            east = (StatefulItemBase) OfflineDataManager.findItem("0b1d2f3a4c5e60718293a4b5c6d70008");
        }
        assertEquals(StatefulItemBase.ItemStatus.DOWNLOADED, east.status.getValue());
        assertTrue(new File(OfflineDataManager.getItemFile(east), "data.geodatabase").isFile());

        // back from the map screen (the browse host showed the downloaded area): the areas screen lists the area on the
        // device, and its row opens the area's map
        setup.waitForTheMapScreen();
        setup.activity.getOnBackPressedDispatcher().onBackPressed();
        idle(5);
        PopupDetailsFragment details = openedFromItsRow(setup, "Hydrants east");
        // downloaded for scheduled updates, the area is read-only: its hydrant's popup offers no edit, copy, collect here
        // or delete (its actions once listed)
        List<String> actions = new java.util.ArrayList<>();
        for (int i = 0; i < 300 && actions.isEmpty(); i++) {
            idle(1);
            for (Object item : details.getPopupViewModel().getCombinedFeatures().getValue()) {
                if (item instanceof popup.details.ActionItem) actions.add(((popup.details.ActionItem) item).title);
            }
        }
        for (int title : new int[] {R.string.edit_title, R.string.copy_title, R.string.collect_here_title, R.string.delete_title}) {
            assertFalse(actions.toString(), actions.contains(application.getString(title)));
        }
        // nor does the map screen's menu offer Edit multiple (the user's tracks layer, editable, does not count)
        Menu menu = new PopupMenu(setup.activity, details.requireView()).getMenu();
        setup.activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        assertNotNull(menu.findItem(R.id.layers));
        assertEquals(null, menu.findItem(R.id.edit_multiple));
    }

    /** The area listed on the device on the areas screen shown; its row opens its map, its hydrants the area's geodatabase's (a tap on H-101 opening its popup). */
    private PopupDetailsFragment openedFromItsRow(MapScreenSetup setup, String title) throws Exception {
        MapAreasFragment areas = (MapAreasFragment) setup.shown();
        assertTrue(listedUnder(areas.getBrowseViewModel(), application.getString(R.string.on_device_title), title));
        MapScreenSetup.findRow(areas.requireView().findViewById(R.id.browseRecyclerView), title).performClick();
        setup.waitForTheMapScreen();
        MainFragment screen = (MainFragment) setup.shown();
        for (int i = 0; i < 300 && !Boolean.FALSE.equals(screen.getViewModel().isLoading().getValue()); i++) {
            idle(1);
        }
        // its map: the web map's hydrants over the area's geodatabase, a tap on hydrant H-101 opening its popup
        FeatureLayer hydrants = (FeatureLayer) screen.getViewModel().map.getValue().getOperationalLayers().get(0);
        assertEquals(GeodatabaseFeatureTable.class, hydrants.getFeatureTable().getClass());
        // drawn by their service's renderer (the drawing info the area's geodatabase kept)
        assertNotNull(hydrants.getRenderer());
        HydrantsWebMap.tapAt(screen, -117.176, 34.054);
        PopupDetailsFragment popup = null;
        for (int i = 0; i < 300 && (popup == null || popup.getFeatureViewModel().getPopupData().getValue() == null); i++) {
            idle(1);
            popup = MapScreenSetup.find(screen.requireActivity().getSupportFragmentManager(), PopupDetailsFragment.class);
        }
        assertEquals("Hydrant H-101", popup.getFeatureViewModel().getPopupData().getValue().getPopupManager().getPopup().getTitle());
        return popup;
    }

    /** Whether the list shows the item in the section of the title, once it does. */
    private static boolean listedUnder(BrowseListViewModel list, String section, String title) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            idle(1);
            for (BrowseSection shown : list.browseSections.getValue()) {
                if (shown.header.title.equals(section) && shown.items.stream().anyMatch(row -> title.equals(row.dataItem.getTitleFlow().getValue()))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void anAreaAskedForOnTheAddOfflineAreaScreenIsDownloadedWithTheFeaturesWithinIt() throws Exception {
        MapScreenSetup setup = areasScreen();
        // the areas screen's "Add offline areas": the map on the add-offline-area screen, its area sheet below
        shadowOf(setup.activity).clickMenuItem(R.id.add_offline_areas);
        waitFor(setup, R.id.downloadMapAreaFragment, DownloadMapAreaFragment.class);
        DownloadMapAreaFragment screen = (DownloadMapAreaFragment) setup.shown();
        for (int i = 0; i < 500 && !Boolean.TRUE.equals(screen.getViewModel().getMapLoaded().getValue()); i++) {
            idle(1);
        }
        // the GPS button asks for the location; the user refuses for good (no rationale left): the screen offers the settings
        ((DownloadMapAreaBinding) DataBindingUtil.getBinding(screen.requireView())).currentLocationButton.performClick();
        idle(1);
        ShadowActivity.PermissionsRequest request = shadowOf(setup.activity).getLastRequestedPermission();
        int[] refused = new int[request.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        setup.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, refused);
        String deniedTitle = application.getString(R.string.location_access_denied_title);
        YesNoPromptDialogFragment denied = null;
        for (int i = 0; i < 300 && denied == null; i++) {
            idle(1);
            for (Fragment child : screen.getChildFragmentManager().getFragments()) {
                if (child instanceof YesNoPromptDialogFragment && deniedTitle.equals(((YesNoPromptDialogFragment) child).promptInfo.title)) {
                    denied = (YesNoPromptDialogFragment) child;
                }
            }
        }
        assertNotNull("the location access denied prompt", denied);
        denied.dismissNow();
        // the user frames the hydrants east of the park (the map view moves only as it is told; it has no size here, see ShadowCoreMapView)
        screen.getMapView().setViewpoint(new Viewpoint(new Envelope(-117.18, 34.05, -117.17, 34.06, SpatialReferences.getWgs84())));
        View download = null;
        for (int i = 0; i < 500 && download == null; i++) {
            idle(1);
            download = MapScreenSetup.findClickableWithText(setup.activity.getWindow().getDecorView(), application.getString(R.string.download_area_label));
        }
        assertNotNull("the area sheet's download button", download);
        download.performClick();

        String name = application.getString(R.string.default_on_demand_map_area_name_format, 1);
        for (int i = 0; i < 1000 && (onDemand == null || onDemand.status.getValue() != StatefulItemBase.ItemStatus.DOWNLOADED
                && onDemand.status.getValue() != StatefulItemBase.ItemStatus.FAILED); i++) {
            idle(1);
            onDemand = (StatefulItemBase) OfflineDataManager.offlineItems.values().stream().filter(item -> name.equals(item.getTitleFlow().getValue())).findFirst().orElse(null);
        }
        // the device's areas of the map (MapAreasLoader, after the download) hold it as downloaded
        assertEquals(StatefulItemBase.ItemStatus.DOWNLOADED, onDemand.status.getValue());
        // its offline map holds the hydrant within the area (H-101), not the one west of it (H-102)
        try (SQLiteDatabase data = SQLiteDatabase.openDatabase(new File(OfflineDataManager.getItemFile(onDemand), "data.geodatabase").getPath(), null, SQLiteDatabase.OPEN_READONLY);
                Cursor hydrants = data.rawQuery("SELECT hydrant_id FROM Hydrants", null)) {
            assertEquals(1, hydrants.getCount());
            hydrants.moveToFirst();
            assertEquals("H-101", hydrants.getString(0));
        }
        // back on the areas screen: the area on the device under the name the screen gave it, opened from its row
        setup.activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(setup, R.id.mapAreasFragment, MapAreasFragment.class);
        openedFromItsRow(setup, name);

        // back on the areas screen, Add offline areas and Back at once, then Back to the maps list: a map opened there opens
        for (int i = 0; i < 5 && !(setup.shown() instanceof MapAreasFragment); i++) {
            setup.activity.getOnBackPressedDispatcher().onBackPressed();
            idle(5);
        }
        shadowOf(setup.activity).clickMenuItem(R.id.add_offline_areas);
        setup.activity.getOnBackPressedDispatcher().onBackPressed();
        idle(5);
        setup.activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(setup, R.id.mapListFragment, MapListFragment.class);
        assertTrue(setup.openTheRow("Hydrant areas") instanceof MainFragment);
    }

    /**
     * The web map "Hydrant areas on streets" names in its offline settings a reference basemap that isn't on the
     * device, the portal's tile package "Hydrant streets": the add-offline-area screen opens the basemap download dialog,
     * which downloads the package's data from the portal into the device's basemaps; the screen's map then takes it as
     * its basemap, and an area framed there downloads over it (the basemap's folder records the area that refers to it).
     */
    @Test
    public void aMapsReferenceBasemapIsDownloadedFromTheAddOfflineAreaScreenThenAnAreaOverIt() throws Exception {
        MapScreenSetup setup = areasScreen("Hydrant areas on streets");
        List<DownloadBasemapFragment> dialogs = basemapDialogs(setup, dialog -> { });
        shadowOf(setup.activity).clickMenuItem(R.id.add_offline_areas);
        waitFor(setup, R.id.downloadMapAreaFragment, DownloadMapAreaFragment.class);
        DownloadMapAreaFragment screen = (DownloadMapAreaFragment) setup.shown();
        // the basemap's dialog, downloading at once: the package on the device, the dialog closed, the screen's map over it
        Basemap shown = null;
        for (int i = 0; i < 1000 && (shown == null || shown.getBaseLayers().isEmpty() || !(shown.getBaseLayers().get(0) instanceof ArcGISTiledLayer)); i++) {
            idle(1);
            shown = screen.getMapView().getMap() == null ? null : screen.getMapView().getMap().getBasemap();
        }
        File basemap = OfflineDataManager.INSTANCE.findBasemapFile(STREETS);
        assertEquals(STREETS + ".tpkx", basemap.getName());
        assertArrayEquals(java.nio.file.Files.readAllBytes(StandInPortal.DATA.resolve(STREETS + ".tpkx")), java.nio.file.Files.readAllBytes(basemap.toPath()));
        assertEquals(1, dialogs.size());
        assertFalse(dialogs.get(0).isAdded());
        assertEquals(basemap.getPath(), ((ArcGISTiledLayer) shown.getBaseLayers().get(0)).getTileCache().getPath());
        assertEquals("Hydrant streets", shown.getBaseLayers().get(0).getName());
        // the screen's map ready over the package (its levels, its offline options read)
        for (int i = 0; i < 500 && !Boolean.TRUE.equals(screen.getViewModel().getMapLoaded().getValue()); i++) {
            idle(1);
        }
        assertEquals(Boolean.TRUE, screen.getViewModel().getMapLoaded().getValue());

        // an area framed and downloaded: it refers to the basemap on the device
        screen.getMapView().setViewpoint(new Viewpoint(new Envelope(-117.18, 34.05, -117.17, 34.06, SpatialReferences.getWgs84())));
        View download = null;
        for (int i = 0; i < 500 && download == null; i++) {
            idle(1);
            download = MapScreenSetup.findClickableWithText(setup.activity.getWindow().getDecorView(), application.getString(R.string.download_area_label));
        }
        download.performClick();
        String name = application.getString(R.string.default_on_demand_map_area_name_format, 1);
        for (int i = 0; i < 1000 && (onDemand == null || onDemand.status.getValue() != StatefulItemBase.ItemStatus.DOWNLOADED
                && onDemand.status.getValue() != StatefulItemBase.ItemStatus.FAILED); i++) {
            idle(1);
            onDemand = (StatefulItemBase) OfflineDataManager.offlineItems.values().stream().filter(item -> name.equals(item.getTitleFlow().getValue())).findFirst().orElse(null);
        }
        assertEquals(StatefulItemBase.ItemStatus.DOWNLOADED, onDemand.status.getValue());
        assertTrue(new File(basemap.getParentFile(), "referenced_by/" + onDemand.itemId).isFile());
        // back on the areas screen, the area opened from its row: its map over the basemap on the device
        setup.activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(setup, R.id.mapAreasFragment, MapAreasFragment.class);
        openedFromItsRow(setup, name);
        assertOver(basemap, (MainFragment) setup.shown());
    }

    /** The map screen's map over the tile package on the device: its basemap's layer is of that package. */
    private static void assertOver(File basemap, MainFragment screen) {
        Basemap shown = screen.getViewModel().map.getValue().getBasemap();
        assertEquals(basemap.getPath(), ((ArcGISTiledLayer) shown.getBaseLayers().get(0)).getTileCache().getPath());
    }

    /** The reference basemap download dialogs the program opens from now on (each as it resumes), and the action taken on each then. */
    private static List<DownloadBasemapFragment> basemapDialogs(MapScreenSetup setup, java.util.function.Consumer<DownloadBasemapFragment> then) {
        List<DownloadBasemapFragment> dialogs = new java.util.ArrayList<>();
        setup.activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(androidx.fragment.app.FragmentManager manager, androidx.fragment.app.Fragment fragment) {
                if (fragment instanceof DownloadBasemapFragment) {
                    dialogs.add((DownloadBasemapFragment) fragment);
                    then.accept((DownloadBasemapFragment) fragment);
                }
            }
        }, true);
        return dialogs;
    }

    /**
     * From a preplanned area's Download: the area "Hydrants east on streets" of the web map over "Hydrant streets"
     * asks for the reference basemap first (the item id its map's offline settings name); once the basemap is on the
     * device, the area downloads.
     */
    @Test
    public void aPreplannedAreasDownloadAsksForTheReferenceBasemapFirst() throws Exception {
        MapScreenSetup setup = areasScreen("Hydrant areas on streets");
        RecyclerView rows = ((MapAreasFragment) setup.shown()).requireView().findViewById(R.id.browseRecyclerView);
        List<DownloadBasemapFragment> dialogs = basemapDialogs(setup, dialog -> { });
        theDownloadButton(rows, "Hydrants east on streets").performClick();
        // the basemap's dialog: the package on the device, then the area's download
        StatefulItemBase area = null;
        for (int i = 0; i < 1000 && (area == null || area.status.getValue() != StatefulItemBase.ItemStatus.DOWNLOADED
                && area.status.getValue() != StatefulItemBase.ItemStatus.FAILED); i++) {
            idle(1);
            area = (StatefulItemBase) OfflineDataManager.findItem("0b1d2f3a4c5e60718293a4b5c6d70015");
        }
        assertEquals(StatefulItemBase.ItemStatus.DOWNLOADED, area.status.getValue());
        assertEquals(1, dialogs.size());
        assertEquals(STREETS + ".tpkx", OfflineDataManager.INSTANCE.findBasemapFile(STREETS).getName());
        // the map screen shows the area downloaded: its map over the basemap on the device
        setup.waitForTheMapScreen();
        MainFragment screen = (MainFragment) setup.shown();
        for (int i = 0; i < 300 && !Boolean.FALSE.equals(screen.getViewModel().isLoading().getValue()); i++) {
            idle(1);
        }
        assertOver(OfflineDataManager.INSTANCE.findBasemapFile(STREETS), screen);
    }

    /** The reference basemap's dialog on the add-offline-area screen cancelled: it closes, and the screen hides its area sheet to show its picker again. */
    @Test
    public void cancelClosesTheReferenceBasemapsDialogBackToTheAreaSheet() throws Exception {
        MapScreenSetup setup = areasScreen("Hydrant areas on streets");
        // the dialog's Cancel tapped as it shows (the area sheet's states and graphs followed from then, however soon it shows)
        List<Integer> states = new java.util.ArrayList<>();
        List<Integer> graphs = new java.util.ArrayList<>();
        List<DownloadBasemapFragment> dialogs = basemapDialogs(setup, dialog -> {
            bottomsheet.BottomSheetViewModel model = MapScreenSetup.find(setup.activity.getSupportFragmentManager(),
                    com.esri.utilities.bottomsheet.BottomSheetFragment.class).getViewModel();
            model.peekStateLive.observeForever(states::add);
            model.stateLive.observeForever(graphs::add);
            ((androidx.appcompat.app.AlertDialog) dialog.getDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        });
        shadowOf(setup.activity).clickMenuItem(R.id.add_offline_areas);
        waitFor(setup, R.id.downloadMapAreaFragment, DownloadMapAreaFragment.class);
        com.esri.utilities.bottomsheet.BottomSheetFragment sheet = MapScreenSetup.find(setup.activity.getSupportFragmentManager(),
                com.esri.utilities.bottomsheet.BottomSheetFragment.class);
        for (int i = 0; i < 500 && dialogs.isEmpty(); i++) {
            idle(1);
        }
        DownloadBasemapFragment dialog = dialogs.get(0);
        // the dialog closed, the area sheet hidden; the sheet then tells the screen it hid (onBottomSheetDismissed),
        // and the map area picker shows again, to frame an area
        for (int i = 0; i < 200 && (dialog.isAdded() || sheet.getViewModel().stateLive.getValue() != R.navigation.map_area_picker_navigation
                || sheet.getViewModel().peekStateLive.getValue() == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            idle(1);
        }
        assertFalse(dialog.isAdded());
        assertEquals(R.id.downloadMapAreaFragment, setup.navigation.getCurrentDestination().getId());
        assertTrue(states.contains(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN));
        assertTrue(graphs.contains(com.esri.utilities.bottomsheet.BottomSheetFragment.INIT_FLAG));
        assertEquals(R.navigation.map_area_picker_navigation, (int) sheet.getViewModel().stateLive.getValue());
        assertEquals(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HALF_EXPANDED, (int) sheet.getViewModel().peekStateLive.getValue());
    }

    /**
     * The mistake: the portal no longer holds the reference basemap "Hydrant areas on streets" names (its owner
     * deleted the package; the portal restarted without it, the user's token renewed with the kept password): the
     * basemap's dialog on the add-offline-area screen tells that it doesn't exist and offers to go on without it, not
     * "no internet" and a retry; so does a preplanned area's, whose Continue downloads the area alone.
     */
    @Test
    public void aReferenceBasemapThePortalDoesntHoldIsToldMissing() throws Exception {
        java.nio.file.Path data = java.nio.file.Files.createTempDirectory("portal").resolve("data");
        try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(StandInPortal.DATA)) {
            for (java.nio.file.Path file : (Iterable<java.nio.file.Path>) files::iterator) {
                java.nio.file.Files.copy(file, data.resolve(StandInPortal.DATA.relativize(file).toString()));
            }
        }
        org.json.JSONArray items = new org.json.JSONArray(java.nio.file.Files.readString(data.resolve("items.json")));
        for (int i = items.length() - 1; i >= 0; i--) {
            if (items.getJSONObject(i).getString("id").equals(STREETS)) {
                items.remove(i);
            }
        }
        java.nio.file.Files.writeString(data.resolve("items.json"), items.toString());
        java.nio.file.Files.createSymbolicLink(data.resolveSibling("services"), StandInPortal.DATA.resolveSibling("services").toAbsolutePath());
        int port = URI.create(standIn.getUrl()).getPort();
        standIn.stop();
        standIn = StandInPortal.start(data, port);

        MapScreenSetup setup = areasScreen("Hydrant areas on streets");
        List<DownloadBasemapFragment> dialogs = basemapDialogs(setup, dialog -> { });
        shadowOf(setup.activity).clickMenuItem(R.id.add_offline_areas);
        String goOn = application.getString(R.string.downloading_reference_basemap_continue_action);
        for (int i = 0; i < 500 && (dialogs.isEmpty() || !goOn.contentEquals(action(dialogs.get(0)))); i++) {
            idle(1);
        }
        assertEquals(goOn, action(dialogs.get(0)).toString());
        assertTrue(MapScreenSetup.containsText(dialogs.get(0).getDialog().getWindow().getDecorView(),
                application.getString(R.string.downloading_reference_basemap_does_not_exist_message)));

        // going on there, then Back to the areas screen: a preplanned area's Download tells the same, and its Continue
        // downloads the area without the basemap
        ((androidx.appcompat.app.AlertDialog) dialogs.get(0).getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 100 && dialogs.get(0).isAdded(); i++) {
            idle(1);
        }
        setup.activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(setup, R.id.mapAreasFragment, MapAreasFragment.class);
        RecyclerView rows = ((MapAreasFragment) setup.shown()).requireView().findViewById(R.id.browseRecyclerView);
        theDownloadButton(rows, "Hydrants east on streets").performClick();
        for (int i = 0; i < 500 && (dialogs.size() < 2 || !goOn.contentEquals(action(dialogs.get(1)))); i++) {
            idle(1);
        }
        ((androidx.appcompat.app.AlertDialog) dialogs.get(1).getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        StatefulItemBase area = null;
        for (int i = 0; i < 1000 && (area == null || area.status.getValue() != StatefulItemBase.ItemStatus.DOWNLOADED
                && area.status.getValue() != StatefulItemBase.ItemStatus.FAILED); i++) {
            idle(1);
            area = (StatefulItemBase) OfflineDataManager.findItem("0b1d2f3a4c5e60718293a4b5c6d70015");
        }
        assertEquals(StatefulItemBase.ItemStatus.DOWNLOADED, area.status.getValue());
        assertEquals(null, OfflineDataManager.INSTANCE.findBasemapFile(STREETS));
    }

    /** The text of the basemap dialog's action button, once it shows. */
    private static CharSequence action(DownloadBasemapFragment dialog) {
        return dialog.getDialog() == null ? "" : ((androidx.appcompat.app.AlertDialog) dialog.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).getText();
    }

    /** The east area's row: its menu (its action button) and the menu's entry of that title chosen. */
    private static void chooseFromTheMenu(MapAreasFragment areas, RecyclerView rows, String title) throws Exception {
        chooseFromTheMenu(areas, rows, "Hydrants east", title);
    }

    /** The area's row: its menu (its action button) and the menu's entry whose title starts with that one chosen. */
    private static void chooseFromTheMenu(MapAreasFragment areas, RecyclerView rows, String area, String title) throws Exception {
        java.lang.reflect.Field popupField = BrowseFragment.class.getDeclaredField("popupMenu");
        popupField.setAccessible(true);
        Object shown = popupField.get(areas);
        DataBindingUtil.<ListItemBinding>findBinding(MapScreenSetup.findRow(rows, area)).actionView.performClick();
        for (int i = 0; i < 300 && popupField.get(areas) == shown; i++) {
            idle(1);
        }
        Menu menu = ((PopupMenu) popupField.get(areas)).getMenu();
        MenuItem entry = null;
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().toString().startsWith(title)) entry = menu.getItem(i);
        }
        assertNotNull("the menu has " + title, entry);
        menu.performIdentifierAction(entry.getItemId(), 0);
    }

    /** Waits until the list shows the text, or no longer shows it; whether it does. */
    private static boolean shows(RecyclerView rows, String text, boolean shown) throws InterruptedException {
        for (int i = 0; i < 500 && MapScreenSetup.containsText(rows, text) != shown; i++) {
            idle(1);
        }
        return MapScreenSetup.containsText(rows, text);
    }

    /**
     * A downloaded area's update check, chosen from its row's menu ("Check for update"), compares the area's
     * download with its service's last edit: none while the service is as downloaded; once another client edits a
     * hydrant on the service, the row shows the update available, and its "Update" pulls it into the area.
     */
    @Test
    public void aDownloadedAreasUpdateCheckFindsTheEditsMadeOnItsServiceSince() throws Exception {
        MapScreenSetup setup = areasScreen();
        theDownloadButton(((MapAreasFragment) setup.shown()).requireView().findViewById(R.id.browseRecyclerView), "Hydrants east").performClick();
        PreplannedDataItem east = null;
        // downloaded, the area is read again from the device: its offline map's scheduled updates make it checkable
        for (int i = 0; i < 1000 && (east == null || east.status.getValue() != StatefulItemBase.ItemStatus.DOWNLOADED || !east.isCheckable()); i++) {
            idle(1);
            east = (PreplannedDataItem) OfflineDataManager.findItem("0b1d2f3a4c5e60718293a4b5c6d70008");
        }
        assertTrue(east.isCheckable());
        // back from the map screen (the browse host showed the downloaded area): the downloaded area's row on the areas screen
        setup.waitForTheMapScreen();
        setup.activity.getOnBackPressedDispatcher().onBackPressed();
        idle(5);
        MapAreasFragment areas = (MapAreasFragment) setup.shown();
        assertTrue(listedUnder(areas.getBrowseViewModel(), application.getString(R.string.on_device_title), "Hydrants east"));
        RecyclerView rows = areas.requireView().findViewById(R.id.browseRecyclerView);

        chooseFromTheMenu(areas, rows, "Hydrants east", application.getString(R.string.check_for_update));
        assertTrue(shows(rows, application.getString(R.string.no_update_available), true));
        // (the row goes back to unchecked after half a second)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(shows(rows, application.getString(R.string.no_update_available), false));

        // another client edits hydrant H-101 (within the area) on the service
        String url = standIn.getUrl().replace(StandInPortal.PORTAL_PATH, FeatureServices.PATH) + "Hydrants/FeatureServer/0/applyEdits?f=json&updates="
                + URLEncoder.encode("[{\"attributes\":{\"objectid\":1,\"notes\":\"Repainted\"}}]", StandardCharsets.UTF_8);
        try (InputStream in = URI.create(url).toURL().openStream()) {
            in.readAllBytes();
        }
        chooseFromTheMenu(areas, rows, "Hydrants east", application.getString(R.string.check_for_update));
        assertTrue(shows(rows, application.getString(R.string.update_available), true));

        // its "Update" (with the update's size) pulls the update: the area's H-101 has the new notes
        chooseFromTheMenu(areas, rows, application.getString(R.string.update_with_size, ""));
        File data = new File(OfflineDataManager.getItemFile((StatefulItemBase) OfflineDataManager.findItem(EAST)), "data.geodatabase");
        for (int i = 0; i < 1000 && !"Repainted".equals(notesOfH101(data)); i++) {
            idle(1);
        }
        assertEquals("Repainted", notesOfH101(data));
    }

    /** Hydrant H-101's notes in the area's geodatabase. */
    private static String notesOfH101(File geodatabase) {
        try (SQLiteDatabase data = SQLiteDatabase.openDatabase(geodatabase.getPath(), null, SQLiteDatabase.OPEN_READONLY);
                Cursor hydrant = data.rawQuery("SELECT notes FROM Hydrants WHERE hydrant_id = ?", new String[] {"H-101"})) {
            return hydrant.moveToFirst() ? hydrant.getString(0) : null;
        }
    }

    /**
     * The west area downloaded from its Download button on the areas screen (the user given the app's licence, as a
     * sync's edits need it), the map screen the browse host opens on it, once its map loaded.
     */
    private MainFragment downloadTheWestArea(MapScreenSetup setup) throws Exception {
        UserService.getCurrentUser().getLicenses().add(MobileApp.FieldMaps);
        theDownloadButton(((MapAreasFragment) setup.shown()).requireView().findViewById(R.id.browseRecyclerView), "Hydrants west").performClick();
        StatefulItemBase west = null;
        for (int i = 0; i < 1000 && (west == null || west.status.getValue() != StatefulItemBase.ItemStatus.DOWNLOADED); i++) {
            idle(1);
            west = (StatefulItemBase) OfflineDataManager.findItem(WEST);
        }
        assertEquals(StatefulItemBase.ItemStatus.DOWNLOADED, west.status.getValue());
        setup.waitForTheMapScreen();
        MainFragment screen = (MainFragment) setup.shown();
        for (int i = 0; i < 300 && !Boolean.FALSE.equals(screen.getViewModel().isLoading().getValue()); i++) {
            idle(1);
        }
        return screen;
    }

    /** Hydrant H-102 (in the west area) tapped on the map, its popup's Edit action: its id changed in the form and saved. */
    private static void changeTheIdOfH102(MainFragment screen, String hydrantId) throws Exception {
        HydrantsWebMap.tapAt(screen, -117.19, 34.06);
        PopupDetailsFragment popup = null;
        for (int i = 0; i < 300 && (popup == null || popup.getView() == null); i++) {
            idle(1);
            popup = MapScreenSetup.find(screen.requireActivity().getSupportFragmentManager(), PopupDetailsFragment.class);
        }
        FeatureUpdateTest.tapTheAction(popup, "Edit");
        EditFeatureViewModel form = HydrantsWebMap.theEditor(screen.requireActivity()).getViewModel();
        HydrantsWebMap.row(form, "hydrant_id").inputValue.setValue(hydrantId);
        idle(20);
        form.submit();
        idle(50);
    }

    /**
     * In the west area on the map screen, offline, hydrant H-102's id changed from its popup and a hydrant
     * collected with the collect button (the area's Hydrants table picked); the map screen's Sync panel lists the two
     * edits and its Sync button sends them: both on the service.
     */
    @Test
    public void editsMadeOfflineInAnAreaAreOnTheServiceAfterTheSyncPanelsSync() throws Exception {
        MainFragment screen = downloadTheWestArea(areasScreen());
        changeTheIdOfH102(screen, "H-112");
        screen.collectButton.performClick();
        EditFeatureViewModel form = HydrantsWebMap.pickTheTemplate(screen.requireActivity(), "Hydrants").getViewModel();
        FeatureEditingTest.addThePointAt(screen, new Point(-117.195, 34.058, SpatialReferences.getWgs84()));
        // its id left empty, the form keeps the new hydrant: the area's Hydrants require it, as their service layer does
        HydrantsWebMap.row(form, "hydrant_id");
        form.submit();
        idle(50);
        assertEquals(Boolean.TRUE, form.featureState.isEditing().getValue());
        HydrantsWebMap.row(form, "hydrant_id").inputValue.setValue("H-201");
        idle(20);
        form.submit();
        idle(50);
        assertEquals(0, HydrantsWebMap.hydrants(standIn, "hydrant_id = 'H-201'").length());

        // the map screen's Sync entry: its panel lists the two edits; its Sync button
        HydrantsWebMap.choose(screen, R.menu.main_fragment, R.id.sync);
        SyncFragment panel = null;
        for (int i = 0; i < 300 && (panel == null || panel.getView() == null || panel.getSyncViewModel().editedFeatures.getValue().size() < 2); i++) {
            idle(1);
            panel = MapScreenSetup.find(screen.requireActivity().getSupportFragmentManager(), SyncFragment.class);
        }
        assertEquals(2, panel.getSyncViewModel().editedFeatures.getValue().size());
        DataBindingUtil.<ProviderListBinding>getBinding(panel.requireView()).addButton.performClick();

        assertEquals(1, HydrantsWebMap.awaitHydrants(standIn, "hydrant_id = 'H-201'", 1).length());
        assertEquals(1, HydrantsWebMap.awaitHydrants(standIn, "hydrant_id = 'H-112'", 1).length());
    }

    /**
     * H-102's id changed offline in the west area, the hydrant meanwhile deleted on the service; the area's
     * Sync chosen from its row on the areas screen fails, and its "View sync errors" opens the sync errors screen, which
     * lists the refused update with the service's reason.
     */
    @Test
    public void anEditTheServiceRefusesAtTheAreasSyncIsListedOnTheSyncErrorsScreen() throws Exception {
        MapScreenSetup setup = areasScreen();
        changeTheIdOfH102(downloadTheWestArea(setup), "H-112");
        OfflineMapTest.deleteOnTheService(standIn, "H-102");
        // back (past the popup) to the areas screen
        for (int i = 0; i < 5 && !(setup.shown() instanceof MapAreasFragment); i++) {
            setup.activity.getOnBackPressedDispatcher().onBackPressed();
            idle(5);
        }
        MapAreasFragment areas = (MapAreasFragment) setup.shown();
        assertTrue(listedUnder(areas.getBrowseViewModel(), application.getString(R.string.on_device_title), "Hydrants west"));
        RecyclerView rows = areas.requireView().findViewById(R.id.browseRecyclerView);

        chooseFromTheMenu(areas, rows, "Hydrants west", application.getString(R.string.sync));
        LocalMapItem west = (LocalMapItem) OfflineDataManager.findItem(WEST);
        for (int i = 0; i < 1000 && west.syncState.getValue() != LocalMapItem.SyncState.SYNC_FAILED; i++) {
            idle(1);
        }
        assertEquals(LocalMapItem.SyncState.SYNC_FAILED, west.syncState.getValue());
        chooseFromTheMenu(areas, rows, "Hydrants west", application.getString(R.string.view_sync_errors));
        waitFor(setup, R.id.syncErrorFragment, SyncErrorFragment.class);
        SyncErrorBinding errors = DataBindingUtil.getBinding(setup.shown().requireView());
        idle(5);
        String text = errors.subtitleView.getText().toString();
        assertTrue(text, text.contains("Hydrants") && text.contains("Object is missing."));
    }

    /** The replica ids the stand-in's Hydrants service holds. */
    private String hydrantsReplicas() throws Exception {
        String url = standIn.getUrl().replace(StandInPortal.PORTAL_PATH, FeatureServices.PATH) + "Hydrants/FeatureServer/replicas?f=json";
        try (InputStream in = URI.create(url).toURL().openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The sync id of the downloaded west area's replica (its geodatabase's). */
    private static String westSyncId() {
        try (SQLiteDatabase data = SQLiteDatabase.openDatabase(new File(OfflineDataManager.getItemFile((StatefulItemBase) OfflineDataManager.findItem(WEST)), "data.geodatabase").getPath(),
                null, SQLiteDatabase.OPEN_READONLY)) {
            return android.database.DatabaseUtils.stringForQuery(data, "SELECT sync_id FROM replica", null);
        }
    }

    /** "Remove area" chosen from the west area's row menu, and confirmed. */
    private void removeTheWestArea(MapScreenSetup setup, MapAreasFragment areas, RecyclerView rows) throws Exception {
        chooseFromTheMenu(areas, rows, "Hydrants west", application.getString(R.string.remove_area_title));
        YesNoPromptDialogFragment prompt = null;
        for (int i = 0; i < 300 && prompt == null; i++) {
            idle(1);
            prompt = MapScreenSetup.find(setup.activity.getSupportFragmentManager(), YesNoPromptDialogFragment.class);
        }
        ((androidx.appcompat.app.AlertDialog) prompt.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * A downloaded sync-mode area ("Hydrants west", editable: its row offers Sync) is a replica of its service; removed
     * from its row's menu ("Remove area", confirmed), it is unregistered: the service no longer holds it.
     */
    @Test
    public void aSyncModeAreaRemovedFromItsRowIsUnregisteredFromItsService() throws Exception {
        MapScreenSetup setup = areasScreen();
        downloadTheWestArea(setup);
        String syncId = westSyncId();
        assertTrue(hydrantsReplicas().contains(syncId));
        setup.activity.getOnBackPressedDispatcher().onBackPressed();
        idle(5);
        MapAreasFragment areas = (MapAreasFragment) setup.shown();
        assertTrue(listedUnder(areas.getBrowseViewModel(), application.getString(R.string.on_device_title), "Hydrants west"));
        RecyclerView rows = areas.requireView().findViewById(R.id.browseRecyclerView);
        assertTrue(((app.offline2.DataItem) OfflineDataManager.findItem(WEST)).isEditable());

        removeTheWestArea(setup, areas, rows);
        for (int i = 0; i < 500 && hydrantsReplicas().contains(syncId); i++) {
            idle(1);
        }
        assertFalse(hydrantsReplicas().contains(syncId));
    }

    /**
     * The same area removed while its service can't be reached (every connection through a proxy that isn't there) stays
     * registered, kept for a later try; the user's next start (signed in again) unregisters it.
     */
    @Test
    public void anAreaRemovedWhileItsServiceIsUnreachableIsUnregisteredAtTheUsersNextStart() throws Exception {
        MapScreenSetup setup = areasScreen();
        downloadTheWestArea(setup);
        String syncId = westSyncId();
        setup.activity.getOnBackPressedDispatcher().onBackPressed();
        idle(5);
        MapAreasFragment areas = (MapAreasFragment) setup.shown();
        java.net.ProxySelector reachable = java.net.ProxySelector.getDefault();
        java.util.concurrent.atomic.AtomicBoolean tried = new java.util.concurrent.atomic.AtomicBoolean();
        java.net.ProxySelector.setDefault(new java.net.ProxySelector() {
            @Override
            public List<java.net.Proxy> select(URI uri) {
                tried.compareAndSet(false, uri.getPath().endsWith("/unregisterReplica"));
                return List.of(new java.net.Proxy(java.net.Proxy.Type.HTTP, new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 9)));
            }

            @Override
            public void connectFailed(URI uri, java.net.SocketAddress address, java.io.IOException e) {
            }
        });
        try {
            removeTheWestArea(setup, areas, areas.requireView().findViewById(R.id.browseRecyclerView));
            for (int i = 0; i < 500 && !tried.get(); i++) {
                idle(1);
            }
            assertTrue(tried.get());
        } finally {
            java.net.ProxySelector.setDefault(reachable);
        }
        idle(5);
        assertTrue(hydrantsReplicas().contains(syncId));

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> UserService.INSTANCE.signOut().await(continuation));
        HydrantsWebMap.signIn(standIn);
        for (int i = 0; i < 500 && hydrantsReplicas().contains(syncId); i++) {
            idle(1);
        }
        assertFalse(hydrantsReplicas().contains(syncId));
    }
}
