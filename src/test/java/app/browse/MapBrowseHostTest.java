package app.browse;

import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.TestNetwork;
import com.esri.fieldmaps.TestWorkManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.account.UserService;
import app.browse2.BrowseItem;
import app.editing.CoroutineLauncher;
import app.maphost.AppException;
import app.maphost.HandlerResult;
import app.maphost.PortalCallbacks;
import app.maphost.PortalResult;
import app.offline.OfflineDataManager;
import app.offline2.OfflineMapItem;
import app.offline2.PortalItemOfflineItem;
import app.offline2.PortalItemWrapper;
import app.offline2.StatefulItemBase;
import app.ui.NetworkMonitor;
import com.esri.account.User;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePortalItem;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreSpatialReference;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.browse.MapListFragment;
import com.esri.fieldmaps.NavigationDirections;
import com.esri.fieldmaps.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * The browse flow's host with a map area not on the device: in the map areas list an online
 * area's Download button hands the area to the host as chosen (MapAreasViewModel.showItemMenu ->
 * setSelected(row, true)); the list starts its download, and the host opens the area's map once it is
 * downloaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowCoreSpatialReference.class, ShadowCorePortalItem.class,
        DownloadBrowseItemActionTest.ShadowDatedCoreItem.class, ShadowCoreVector.class})
public class MapBrowseHostTest {
    /** The activity's navigation, as far as the host uses it: the directions it was asked to follow. */
    private static final class Navigation extends NavController {
        final List<NavDirections> followed = new ArrayList<>();

        Navigation(Context context) {
            super(context);
        }

        @Override
        public void navigate(NavDirections directions) {
            followed.add(directions);
        }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
    private User user;
    private AppCompatActivity activity;
    private Navigation navigation;
    private MapAreasViewModel viewModel;
    private PortalItemOfflineItem parks;
    private OfflineMapItem north;
    private PortalItemWrapper mapPackage;


    @Before
    public void openTheMapAreasOfAMap() throws Exception {
        UserService.publishUser(null);
        TestWorkManager.reset();
        WorkManager.initialize(app, new Configuration.Builder().build());

        user = DownloadBrowseItemActionTest.signIn(app, "map-browse-host-test", scope, folder);
        Portal portal = user.getPortal();
        TestNetwork.connectWifi(app);

        // the activity holding the browse flow and the map screen sets the host (MainActivity)
        activity = Robolectric.buildActivity(AppCompatActivity.class).create().start().resume().get();
        navigation = new Navigation(activity);
        BrowseViewModel browseSegue = new ViewModelProvider(activity).get(BrowseViewModel.class);
        browseSegue.callbacks = new MapBrowseHost(activity, navigation);

        PortalItem portalItem = new PortalItem(portal, "parks");
        portalItem.setTitle("Parks");
        parks = new PortalItemOfflineItem(portalItem, null);
        // an area of the map that the portal offers and the device doesn't hold
        north = new OfflineMapItem("North", "area-north", parks, "pkg", null, null);
        viewModel = new MapAreasViewModel(app, parks, browseSegue);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() throws Exception {
        UUID work = user.getMapDownloader().workIds.get("area-north");
        if (work != null) WorkManager.getInstance(app).cancelWorkById(work);
        OfflineDataManager.INSTANCE.resetItem(north, false);
        if (mapPackage != null) {
            UUID packageWork = user.getMapDownloader().workIds.get("mmpk-1");
            if (packageWork != null) WorkManager.getInstance(app).cancelWorkById(packageWork);
            OfflineDataManager.INSTANCE.resetItem(mapPackage, false);
        }
        // (the resets post on OfflineDataManager.itemUpdates: a post left pending by the test's end would hold back every later one)
        MapScreenSetup.idle(1);
        UserService.publishUser(null);
        NetworkMonitor.activeNetwork = null;
        CoroutineScopeKt.cancel(scope, null);
        TestWorkManager.reset();
    }

    /** The area's row in the list with its action button tapped (the row's binding posts longClickEvent with it). */
    private void tapTheAreasDownloadButton() throws InterruptedException {
        BrowseItem<?> row = viewModel.getOrCreateBrowseItem(north, false);
        CoroutineLauncher.postEvent(row.longClickEvent, new View(activity));
        for (int i = 0; i < 200 && north.status.getValue() != StatefulItemBase.ItemStatus.DOWNLOADING; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private MapItemViewModel mapScreensMap() {
        return new ViewModelProvider(activity).get(MapItemViewModel.class);
    }

    @Test
    public void anOnlineAreasDownloadButtonDownloadsItAndItsMapOpensOnceItIsOnTheDevice() throws InterruptedException {
        tapTheAreasDownloadButton();

        assertEquals(StatefulItemBase.ItemStatus.DOWNLOADING, north.status.getValue());
        assertSame("the area is kept as an item on the device", north, OfflineDataManager.INSTANCE.findItem("area-north"));
        assertNotNull("its download is given to WorkManager", user.getMapDownloader().workIds.get("area-north"));
        assertSame("the area is the host's choice", north, viewModel.browseSegue.callbacks.getSelection().getValue());
        assertTrue("nothing opens while the area downloads", navigation.followed.isEmpty());
        assertNull(mapScreensMap().mapItem);

        // the download's work ends (MapDownloader's completion handler)
        north.status.setValue(StatefulItemBase.ItemStatus.DOWNLOADED);
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(north, mapScreensMap().mapItem);
        assertEquals(List.of(new NavigationDirections.ActionGlobalMain(false)), navigation.followed);
    }

    @Test
    public void anAreaNoLongerChosenWhenItsDownloadEndsDoesNotOpen() throws InterruptedException {
        tapTheAreasDownloadButton();
        // the user opens the map itself meanwhile (a web map opens at once)
        viewModel.browseSegue.callbacks.setSelected(parks, true);
        shadowOf(Looper.getMainLooper()).idle();

        north.status.setValue(StatefulItemBase.ItemStatus.DOWNLOADED);
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(parks, mapScreensMap().mapItem);
        assertEquals(1, navigation.followed.size());
    }

    @Test
    public void aFailedDownloadEndsTheHostsWait() throws InterruptedException {
        tapTheAreasDownloadButton();

        // the download's work fails (MapDownloader's failure handler)
        north.status.setValue(StatefulItemBase.ItemStatus.FAILED);
        shadowOf(Looper.getMainLooper()).idle();

        // the host waits no more: the area, still chosen, reaching DOWNLOADED later opens nothing
        north.status.setValue(StatefulItemBase.ItemStatus.DOWNLOADED);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(navigation.followed.isEmpty());
        assertNull(mapScreensMap().mapItem);
    }

    /** A link's request as the URL-scheme handling gives it, with the maps list showing. */
    private static final class Request implements PortalCallbacks {
        @Override public void onShown() { }
        @Override public void onHidden() { }
        @Override public void finish() { }
        @Override public void dismiss() { }
        @Override public boolean hasView(int destinationId) { return destinationId == R.id.mapListFragment; }
        @Override public void onDismiss(Function0<Unit> action) { action.invoke(); }
        @Override public void showDialog(String title, String message, boolean cancelable, String confirmText,
                Function1<? super Continuation<? super Unit>, ? extends Object> onConfirm) { }
        @Override public Object awaitOutcome(Continuation<? super HandlerResult> continuation) { return HandlerResult.CONTINUE; }
        @Override public Object awaitResult(String title, Continuation<? super HandlerResult> continuation) { return HandlerResult.CONTINUE; }
        @Override public void handleIntent(Intent intent) { }
        @Override public void respond(AppException error) { }
        @Override public void onFailure(PortalResult result) { }
    }

    @Test
    public void aLinkToAMapPackageNotOnTheDeviceDownloadsItAndOpensItOnceDownloaded() throws Exception {
        // the maps list showing, under the same host
        MapListFragment list = MapScreenSetup.showTheMapsList(activity);
        MapListViewModel lists = list.getBrowseViewModel();
        AtomicReference<Object> result = new AtomicReference<>();
        Thread handler = followTheLinkToAMapPackageNotOnTheDevice(lists, result);

        assertEquals(StatefulItemBase.ItemStatus.DOWNLOADING, mapPackage.status.getValue());
        assertNotNull("its download is given to WorkManager", user.getMapDownloader().workIds.get("mmpk-1"));
        assertSame("the package is shown as chosen", mapPackage, lists.browseSegue.callbacks.getSelection().getValue());
        assertTrue("nothing opens while it downloads", navigation.followed.isEmpty());

        // the download's work ends
        mapPackage.status.setValue(StatefulItemBase.ItemStatus.DOWNLOADED);
        idleUntilTheLinkIsHandled(handler);

        assertEquals(HandlerResult.CONTINUE, result.get());
        assertSame(mapPackage, mapScreensMap().mapItem);
        assertEquals(List.of(new NavigationDirections.ActionGlobalMain(false)), navigation.followed);
    }

    @Test
    public void aLinkToAMapPackageWhoseDownloadFailsEndsItsWait() throws Exception {
        MapListFragment list = MapScreenSetup.showTheMapsList(activity);
        AtomicReference<Object> result = new AtomicReference<>();
        Thread handler = followTheLinkToAMapPackageNotOnTheDevice(list.getBrowseViewModel(), result);

        // the download's work fails (MapDownloader's failure handler): the link's request ends, cancelled
        mapPackage.status.setValue(StatefulItemBase.ItemStatus.FAILED);
        idleUntilTheLinkIsHandled(handler);
        assertEquals(HandlerResult.CANCEL, result.get());
        assertTrue(navigation.followed.isEmpty());
    }

    /**
     * A map package the portal offers, known to the app but not on the device, linked to: the link is
     * handled off the main thread while the main looper turns, until its download has started.
     */
    private Thread followTheLinkToAMapPackageNotOnTheDevice(MapListViewModel lists, AtomicReference<Object> result) throws InterruptedException {
        mapPackage = new PortalItemWrapper(new PortalItem(user.getPortal(), "mmpk-1"), "mmpk-1");
        OfflineDataManager.INSTANCE.resetItem(mapPackage, false);
        Thread handler = new Thread(() -> {
            try {
                result.set(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> lists.handleUrlSchemeBrowse("mmpk-1", new Request(), continuation)));
            } catch (InterruptedException e) {
                result.set(e);
            }
        });
        handler.start();
        for (int i = 0; i < 300 && mapPackage.status.getValue() != StatefulItemBase.ItemStatus.DOWNLOADING; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return handler;
    }

    /** The main looper turned until the link's handling has ended. */
    private static void idleUntilTheLinkIsHandled(Thread handler) throws InterruptedException {
        for (int i = 0; i < 300 && handler.isAlive(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
