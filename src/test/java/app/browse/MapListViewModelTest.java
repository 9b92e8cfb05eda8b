package app.browse;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.account.MobileApp;
import app.account.UserService;
import app.datasource.BaseDataSource;
import app.datasource.CurrentMapDataSource;
import app.datasource.FavoritesDataSource;
import app.datasource.MyMapsDataSource;
import app.datasource.OnDeviceMapsDataSource;
import app.datasource.SearchResultsDataSource;
import app.offline.OfflineDataManager;
import app.offline2.DataItem;
import app.offline2.MyTracksItem;
import app.offline2.StatefulItemBase;
import app.ui.NetworkMonitor;

import com.esri.account.User;
import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.TestNetwork;
import com.esri.fieldmaps.TestWorkManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import standinportal.StandInPortal;

import util.UserInitializationKt;

/**
 * The maps list as its factory makes it, before anyone signs in and for a user of the stand-in portal (a map
 * package's row); a map package of the portal downloaded from its row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MapListViewModelTest {

    @Test
    public void withoutAUserTheListHasOnlyTheCurrentMapSectionAndItLoadsEmpty() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        MapListViewModel viewModel = new MapListViewModelFactory(app, new BrowseViewModel(app), null).create(MapListViewModel.class);

        assertEquals(1, viewModel.dataSources.size());
        assertTrue(viewModel.dataSources.get(0) instanceof CurrentMapDataSource);
        // no map is waiting to be opened, so a shared file may be imported
        assertTrue(viewModel.canHandle(null));

        CurrentMapDataSource current = (CurrentMapDataSource) viewModel.dataSources.get(0);
        for (int i = 0; i < 200 && (current.getLoading().getValue() || viewModel.browseSections.getValue() == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(current.getLoading().getValue());
        assertTrue(viewModel.browseSections.getValue().isEmpty());
    }

    /** The titles of the section's items once it has loaded. */
    private static List<String> titles(BaseDataSource section) throws InterruptedException {
        for (int i = 0; i < 1500 && (section.getLoading().getValue() || section.getItems().isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        List<String> titles = new ArrayList<>();
        for (DataItem item : section.getItems()) {
            titles.add(item.getTitleFlow().getValue());
        }
        return titles;
    }

    /**
     * Waits until no section is loading and the main looper has taken what the loads posted. The favourites reload runs
     * in the view model's scope, which outlives the test, and posts to the app's favourites (BasemapRegistry's LiveData):
     * a post left on the main looper when the test ends is dropped with the looper's queue, and that LiveData then hands
     * no later post to its observers (the next test's favourites stayed empty).
     */
    private static void settle(MapListViewModel viewModel) throws InterruptedException {
        for (int i = 0; i < 1500 && viewModel.dataSources.stream().anyMatch(section -> section.getLoading().getValue()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(application = com.esri.fieldmaps.FieldMapsApplication.class)
    public void aSignedInUserSeesThePortalsMapsInItsSectionsAndFindsOthersBySearching() throws Exception {
        StandInPortal standIn = StandInPortal.start(StandInPortal.DATA, 0);
        try {
            Application app = RuntimeEnvironment.getApplication();
            MapScreenSetup.restoreTheUser(standIn.getUrl(), "jsmith", "hydrant-42");
            MapListViewModel viewModel = new MapListViewModelFactory(app, new BrowseViewModel(app), null).create(MapListViewModel.class);
            List<SearchResultsDataSource> searches = new ArrayList<>();
            BaseDataSource myMaps = null;
            BaseDataSource favorites = null;
            for (BaseDataSource section : viewModel.dataSources) {
                if (section instanceof MyMapsDataSource) myMaps = section;
                if (section instanceof FavoritesDataSource) favorites = section;
                if (section instanceof SearchResultsDataSource) searches.add((SearchResultsDataSource) section);
            }

            // the user's own maps and packages, by title; the user's app item is no map; a map with the offline
            // capability ("Hydrant areas") is listed with its map settings, the item's resource
            assertEquals(List.of("Hydrant areas", "Hydrant areas on streets", "Hydrant inspections", "Hydrants offline", "Park trees", "Trail survey"), titles(myMaps));
            // the map package's row doesn't say that the map expired
            DataItem mapPackage = myMaps.getItems().stream().filter(item -> "Hydrants offline".equals(item.getTitleFlow().getValue())).findFirst().get();
            assertNotEquals(app.getString(com.esri.fieldmaps.R.string.load_map_expired_error_title), viewModel.getOrCreateBrowseItem(mapPackage, false).subtitle.getValue());
            // the favourites group holds one of them
            assertEquals(List.of("Trail survey"), titles(favorites));

            // searching finds the organization's maps by their text
            viewModel.filterText.setValue("trail");
            assertEquals(List.of("Trail survey"), titles(searches.get(0)));
            settle(viewModel);
        } finally {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> UserService.INSTANCE.signOut().await(continuation));
            standIn.stop();
        }
    }

    @Test
    @Config(application = com.esri.fieldmaps.FieldMapsApplication.class)
    public void aMapPackageOfThePortalIsDownloadedToTheDeviceFromItsRow() throws Exception {
        StandInPortal standIn = StandInPortal.start(StandInPortal.DATA, 0);
        Application application = RuntimeEnvironment.getApplication();
        try {
            // the device's process start: the startup provider initializes WorkManager, which runs the download worker
            TestWorkManager.startInTheAppsProcess(application);
            MapScreenSetup.restoreTheUser(standIn.getUrl(), "jsmith", "hydrant-42");
            // the user's services, as the start screen sets them up at sign-in
            UserInitializationKt.initializeUser(UserService.getCurrentUser(), application);
            TestNetwork.connectWifi(application);
            MapListViewModel viewModel = new MapListViewModelFactory(application, new BrowseViewModel(application), null).create(MapListViewModel.class);
            BaseDataSource myMaps = null;
            for (BaseDataSource section : viewModel.dataSources) {
                if (section instanceof MyMapsDataSource) myMaps = section;
            }
            assertTrue(titles(myMaps).contains("Hydrants offline"));
            DataItem mapPackage = null;
            for (DataItem item : myMaps.getItems()) {
                if ("Hydrants offline".equals(item.getTitleFlow().getValue())) mapPackage = item;
            }

            // the row's Download button: DownloadWorker fetches the package's data into the device's map packages
            new DownloadBrowseItemAction(viewModel, viewModel.getOrCreateBrowseItem(mapPackage, false)).invoke();
            StatefulItemBase item = (StatefulItemBase) mapPackage;
            for (int i = 0; i < 1000 && item.status.getValue() != StatefulItemBase.ItemStatus.DOWNLOADED
                    && item.status.getValue() != StatefulItemBase.ItemStatus.FAILED; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertEquals(StatefulItemBase.ItemStatus.DOWNLOADED, item.status.getValue());
            File file = new File(OfflineDataManager.INSTANCE.getDataDirectory(), "mappackages/0b1d2f3a4c5e60718293a4b5c6d70004.mmpk");
            assertArrayEquals(Files.readAllBytes(StandInPortal.DATA.resolve("0b1d2f3a4c5e60718293a4b5c6d70004.mmpk")), Files.readAllBytes(file.toPath()));
            settle(viewModel);
        } finally {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> UserService.INSTANCE.signOut().await(continuation));
            standIn.stop();
            NetworkMonitor.activeNetwork = null;
            TestWorkManager.reset();
        }
    }

    @Test
    @Config(application = com.esri.fieldmaps.FieldMapsApplication.class)
    public void aSectionLoadThatEndsBeforeTheMainThreadTakesItsStartStillShowsInTheList() throws Exception {
        StandInPortal standIn = StandInPortal.start(StandInPortal.DATA, 0);
        try {
            Application app = RuntimeEnvironment.getApplication();
            MapScreenSetup.restoreTheUser(standIn.getUrl(), "jsmith", "hydrant-42");
            // the user's tracking licence is not known yet when the list is made: no My tracks row
            User user = UserService.getCurrentUser();
            user.getLicenses().remove(MobileApp.Tracker);
            user.getLicenses().remove(MobileApp.LocationSharing);
            MapListViewModel viewModel = new MapListViewModelFactory(app, new BrowseViewModel(app), null).create(MapListViewModel.class);
            settle(viewModel);
            BaseDataSource onDevice = viewModel.dataSources.stream().filter(section -> section instanceof OnDeviceMapsDataSource).findFirst().get();
            assertFalse(onDevice.allItems.stream().anyMatch(item -> item instanceof MyTracksItem));

            // the licence arrives and the on-device section loads again from a coroutine on the main thread (as the
            // user's event reloads it), its load ending before that coroutine gives the main thread back (a busy one)
            user.getLicenses().add(MobileApp.Tracker);
            BuildersKt.launch(viewModel.scope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
                onDevice.loadItems();
                for (int i = 0; i < 1500 && onDevice.getLoading().getValue(); i++) LockSupport.parkNanos(10_000_000);
                return Unit.INSTANCE;
            });
            // the list shows the section's new My tracks row
            boolean shown = false;
            for (int i = 0; i < 500 && !shown; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
                shown = viewModel.browseSections.getValue().stream().anyMatch(section -> section.items.stream().anyMatch(row -> row.dataItem instanceof MyTracksItem));
            }
            assertTrue(shown);
            settle(viewModel);
        } finally {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> UserService.INSTANCE.signOut().await(continuation));
            standIn.stop();
        }
    }
}
