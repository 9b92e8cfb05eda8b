/*
 * Builds MapAreasViewModel for a web map whose downloaded areas are cached in OfflineDataManager,
 * and checks which areas the on-device section lists, which menu a downloaded area's row offers,
 * and how a URL-scheme request for a map with two downloaded areas is answered. Each test signs in
 * a user, points the data directory at a temporary folder and caches its items, recording them in
 * cached. tearDown clears the user, cancels the scope and resets every cached item, then idles
 * once so the resets' posts run before the next test.
 */
package app.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicReference;

import app.maphost.AppException;
import app.maphost.HandlerResult;
import app.maphost.PortalCallbacks;
import app.maphost.PortalResult;
import app.portal.AvailabilityState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.account.UserService;
import app.editing.CoroutineLauncher;
import app.offline2.StatefulItemBase;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import com.esri.account.User;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreSpatialReference;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import app.browse2.BrowseItem;
import app.offline.OfflineDataManager;
import app.offline2.DataItem;
import app.offline2.OfflineMapItem;
import app.offline2.PortalItemOfflineItem;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreItem;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePortalItem;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.R;

/**
 * The map areas screen: a map's areas on the device are listed under "on device"; other
 * maps' areas are not.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowCoreSpatialReference.class, ShadowCorePortalItem.class, ShadowCoreItem.class, ShadowCoreVector.class})
public class MapAreasViewModelTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // Items a test caches in OfflineDataManager's shared state, kept so tearDown can reset each
    // one.
    private final List<DataItem> cached = new ArrayList<>();
    // Given to signedInUser and cancelled in tearDown.
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());

    @After
    public void tearDown() throws InterruptedException {
        UserService.publishUser(null);
        CoroutineScopeKt.cancel(scope, null);
        for (DataItem item : cached) {
            OfflineDataManager.INSTANCE.resetItem(item, false);
        }
        // (the resets post on OfflineDataManager.itemUpdates: a post left pending by the test's end would hold back every later one)
        MapScreenSetup.idle(1);
    }

    // A titled web map item; the first test expects the view model's title to be this title.
    private static PortalItemOfflineItem webMap(Portal portal, String itemId, String title) {
        PortalItem portalItem = new PortalItem(portal, itemId);
        portalItem.setTitle(title);
        return new PortalItemOfflineItem(portalItem, null);
    }

    // Builds an area whose parent is the given map, records it for tearDown and caches it, so a
    // screen for that parent can find it on the device.
    private OfflineMapItem downloaded(String itemId, String title, PortalItemOfflineItem parent) {
        OfflineMapItem area = new OfflineMapItem(title, itemId, parent, "pkg", null, null);
        cached.add(area);
        OfflineDataManager.INSTANCE.tryCacheItem(area);
        return area;
    }

    /** A signed-in user with the settings a user gets at sign-in (the rows read its offline setting). */
    private void signIn(Application application) throws Exception {
        User user = MapScreenSetup.signedInUser(application, "map-areas-test", scope);
        UserService.publishUser(user);
    }

    @Test
    public void listsTheMapsDownloadedAreasOnTheDevice() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        signIn(application);
        // as sign-in sets it: the user's folder, where downloaded areas are kept
        OfflineDataManager.INSTANCE.setDataDirectory(folder.newFolder("user"));
        Portal portal = new Portal("https://portal.example.test/portal", false);
        PortalItemOfflineItem parks = webMap(portal, "parks", "Parks");
        PortalItemOfflineItem roads = webMap(portal, "roads", "Roads");
        // Two areas belong to parks and one to roads, so the parks screen should list North and
        // South but not Bridge.
        downloaded("area-north", "North", parks);
        downloaded("area-south", "South", parks);
        downloaded("area-bridge", "Bridge", roads);

        // the portal's list of the map's areas (MapAreasDataSource) needs the runtime's offline map task, whose native core
        // can't be had here: that section fails to load; the areas on the device are listed all the same
        MapAreasViewModel viewModel = new MapAreasViewModel(application, parks, new BrowseViewModel(application));
        // Stays null until a section headed with the on-device title appears.
        List<String> onDevice = null;
        // Up to 300 passes 10 ms apart, about 3 s, idling the main looper before each look at the
        // sections.
        for (int i = 0; i < 300 && onDevice == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (BrowseSection section : viewModel.browseSections.getValue()) {
                if (application.getString(R.string.on_device_title).equals(section.header.title)) {
                    onDevice = new ArrayList<>();
                    for (BrowseItem<?> row : section.items) {
                        // Each title is read from the row's data item, not from its view.
                        onDevice.add(row.dataItem.getTitleFlow().getValue());
                    }
                }
            }
            Thread.sleep(10);
        }

        assertEquals("Parks", viewModel.title);
        assertTrue("the on-device section is listed", onDevice != null);
        // Sorted first, since the section's order is not what this test checks.
        onDevice.sort(null);
        assertEquals(List.of("North", "South"), onDevice);
    }

    @Test
    public void aDownloadedAreaOfAReadOnlyMapOffersDetailsUpdateCheckRenameAndRemoval() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        signIn(application);
        OfflineDataManager.INSTANCE.setDataDirectory(folder.newFolder("user"));
        Portal portal = new Portal("https://portal.example.test/portal", false);
        PortalItemOfflineItem parks = webMap(portal, "parks", "Parks");
        OfflineMapItem north = downloaded("area-north", "North", parks);
        // Marked DOWNLOADED so the row is treated as an area held on the device.
        north.status.setValue(StatefulItemBase.ItemStatus.DOWNLOADED);
        MapAreasViewModel viewModel = new MapAreasViewModel(application, parks, new BrowseViewModel(application));
        // Lets the view model's startup posts run before its row is asked for.
        shadowOf(Looper.getMainLooper()).idle();

        // the row's action button (LocationCardBinding posts longClickEvent with the button)
        BrowseItem<?> row = viewModel.getOrCreateBrowseItem(north, false);
        // Any View serves as the event's payload here.
        CoroutineLauncher.postEvent(row.longClickEvent, new View(application));
        shadowOf(Looper.getMainLooper()).idle();
        // runBlocking suspends on downloadFlow until the view model sends the menu; the cast fails
        // if something else is sent first.
        PopupMenuDefinition menu = (PopupMenuDefinition) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> viewModel.downloadFlow.receive(continuation));

        List<String> titles = new ArrayList<>();
        // Only item titles are compared, in menu order.
        for (PopupMenuDefinition.Item item : menu.items) {
            titles.add(item.title);
        }
        // no sync for a map without the editing capability: its slot checks for an update instead
        assertEquals(List.of(application.getString(R.string.view_details), application.getString(R.string.check_for_update),
                application.getString(R.string.rename_area), application.getString(R.string.remove_area_title)), titles);
    }

    /** A URL-scheme request's host as the test sees it: the answer it gets, whether it was dismissed. */
    private static final class Request implements PortalCallbacks {
        /**
         * The last error passed to respond; null if respond was never called.
         */
        AppException answer;
        /**
         * Set when onDismiss is called; the action it is given is not run.
         */
        boolean dismissed;

        @Override public void onShown() { }
        @Override public void onHidden() { }
        @Override public void finish() { }
        @Override public void dismiss() { }
        @Override public boolean hasView(int destinationId) { return false; }
        @Override public void onDismiss(Function0<Unit> action) { dismissed = true; }
        @Override public void showDialog(String title, String message, boolean cancelable, String confirmText,
                Function1<? super Continuation<? super Unit>, ? extends Object> onConfirm) { }
        /**
         * Both awaits answer CONTINUE at once.
         */
        @Override public Object awaitOutcome(Continuation<? super HandlerResult> continuation) { return HandlerResult.CONTINUE; }
        @Override public Object awaitResult(String title, Continuation<? super HandlerResult> continuation) { return HandlerResult.CONTINUE; }
        @Override public void handleIntent(Intent intent) { }
        @Override public void respond(AppException error) { answer = error; }
        @Override public void onFailure(PortalResult result) { }
    }

    @Test
    public void aRequestForTheMapWithSeveralDownloadedAreasIsAnsweredWithTheConnectionStateAndGoesNoFurther() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        signIn(application);
        OfflineDataManager.INSTANCE.setDataDirectory(folder.newFolder("user"));
        Portal portal = new Portal("https://portal.example.test/portal", false);
        PortalItemOfflineItem parks = webMap(portal, "parks", "Parks");
        // the map is known on the device (no portal needed to find it), two of its areas are downloaded
        cached.add(parks);
        OfflineDataManager.INSTANCE.tryCacheItem(parks);
        downloaded("area-north", "North", parks).status.setValue(StatefulItemBase.ItemStatus.DOWNLOADED);
        downloaded("area-south", "South", parks).status.setValue(StatefulItemBase.ItemStatus.DOWNLOADED);
        // Cast to its mutable type so the manager can be made to report itself loaded; the earlier
        // value is kept to put back afterwards.
        MutableLiveData<Boolean> loaded = (MutableLiveData<Boolean>) OfflineDataManager.INSTANCE.isLoaded();
        Boolean wasLoaded = loaded.getValue();
        loaded.setValue(true);
        MapAreasViewModel viewModel = new MapAreasViewModel(application, parks, new BrowseViewModel(application));
        Request request = new Request();

        // the handler switches to the main thread: it runs on its own thread while the test's main looper turns
        AtomicReference<Object> result = new AtomicReference<>();
        // runBlocking on the test thread would block the main looper the handler waits on, so it
        // runs on its own thread.
        Thread handler = new Thread(() -> {
            try {
                result.set(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> viewModel.handleUrlSchemeBrowse("parks", request, continuation)));
            } catch (InterruptedException e) {
                // An interrupt is stored as the result, which then fails the CANCEL check.
                result.set(e);
            }
        });
        handler.start();
        // Idles the main looper until the handler thread ends, at most 500 passes of 10 ms, about
        // 5 s.
        for (int i = 0; i < 500 && handler.isAlive(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Restores the loaded flag so later tests see the manager as it was before.
        loaded.setValue(wasLoaded);

        assertEquals(HandlerResult.CANCEL, result.get());
        // no one area can be picked: only whether the device is online is told
        assertSame(AvailabilityState.isAvailable(application) ? AppException.Online.INSTANCE : AppException.Offline.INSTANCE, request.answer);
        // The request is answered with respond, not dismissed.
        assertFalse(request.dismissed);
    }
}
