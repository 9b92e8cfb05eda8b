/*
 * Checks the maps list's on-device section. Items are put into the singleton OfflineDataManager,
 * and an OnDeviceMapsDataSource for a given user loads them on a default-dispatcher scope. The
 * test polls the source's loading flag, then sorts the items with the source's own comparator. The
 * user's licence set decides whether a My Tracks item is listed, and a package file that cannot be
 * read is listed under the invalid-map title. Every item the test adds to the shared manager is
 * recorded, so tearDown can reset it before the next test.
 */
package app.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.robolectric.annotation.Config;

import android.app.Application;

import app.account.MobileApp;
import app.offline.OfflineDataManager;
import app.offline2.CachedItem;
import app.offline2.DataItem;
import app.offline2.MyTracksItem;
import com.esri.account.User;
import com.esri.fieldmaps.MapScreenSetup;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/** The maps list's "on device" section. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OnDeviceMapsDataSourceTest {
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
    /**
     * Holds each item this test put into the singleton manager, so tearDown resets exactly those.
     */
    private final List<DataItem> cached = new ArrayList<>();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() throws InterruptedException {
        CoroutineScopeKt.cancel(scope, null);
        // The manager is shared by all tests; without these resets a later test would also list
        // these maps.
        for (DataItem item : cached) {
            OfflineDataManager.INSTANCE.resetItem(item, false);
        }
        // (the resets post on OfflineDataManager.itemUpdates: a post left pending by the test's end would hold back every later one)
        MapScreenSetup.idle(1);
    }

    /**
     * Builds a user whose licences are the given apps, and a call with no arguments gives a user
     * with none. The LinkedHashSet drops duplicates and keeps the given order.
     */
    private static User user(MobileApp... licenses) {
        Set<MobileApp> set = new LinkedHashSet<>();
        Collections.addAll(set, licenses);
        return new User(true, "https://portal.example.test/portal", "Field User", "fielduser", true, "id@portal.example.test",
                null, null, null, Collections.emptyList(), null, null, set);
    }

    private void sideLoad(String itemId, String title) {
        CachedItem item = new CachedItem(null, title, itemId, 0L, null, null, null, null, 0xfd);
        cached.add(item);
        OfflineDataManager.INSTANCE.tryCacheItem(item);
    }

    private List<DataItem> load(User user) throws InterruptedException {
        OnDeviceMapsDataSource source = new OnDeviceMapsDataSource("On device", user, new MyTracksProvider(user, "My Tracks"));
        // The listener hands the source this test's scope, so the load runs there and the cancel
        // in tearDown stops it.
        source.setDataSourceListener(() -> scope);
        source.loadItems();
        // Waits at most 500 × 10 ms, about five seconds, for the load to end. The assertion after
        // the loop fails if the source is still loading.
        for (int i = 0; i < 500 && source.getLoading().getValue(); i++) {
            Thread.sleep(10);
        }
        assertFalse("the load ends", source.getLoading().getValue());
        // The items are copied before sorting so the source's own list is left as it was.
        List<DataItem> items = new ArrayList<>(source.getItems());
        // Uses the source's comparator, so the order checked is the one the source defines.
        items.sort(source.getComparator());
        return items;
    }

    private static List<String> titles(List<DataItem> items) {
        List<String> titles = new ArrayList<>();
        for (DataItem item : items) {
            // Reads each title flow's current value at this moment.
            titles.add(item.getTitleFlow().getValue());
        }
        return titles;
    }

    @Test
    public void listsTheMapsOnTheDeviceWithMyTracksFirstForATrackingUser() throws InterruptedException {
        sideLoad("mmpk-b", "beta");
        sideLoad("mmpk-a", "Alpha");

        // A user with the Tracker licence, so the tracks item should be listed.
        List<DataItem> items = load(user(MobileApp.Tracker));

        assertTrue(items.get(0) instanceof MyTracksItem);
        // titles sort ignoring case after the tracks item
        assertEquals(List.of("My Tracks", "Alpha", "beta"), titles(items).subList(0, 3));
    }

    @Test
    public void aUserWithoutTheTrackingRoleGetsNoTracksItem() throws InterruptedException {
        sideLoad("mmpk-c", "Gamma");

        List<DataItem> items = load(user());

        assertFalse(titles(items).contains("My Tracks"));
        assertTrue(titles(items).contains("Gamma"));
    }

    @Test
    public void aSideLoadedPackageThatCantBeReadIsListedAsAnInvalidMap() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File documents = folder.newFolder("documents");
        File mapPackage = new File(documents, "mappackages/roads.mmpk");
        // The parent folder is made first because Files.writeString does not create missing
        // folders.
        mapPackage.getParentFile().mkdirs();
        // Plain text instead of a map package, so reading the file fails.
        Files.writeString(mapPackage.toPath(), "not a map package");
        OfflineDataManager.INSTANCE.setDocumentsDirectories(List.of(documents));
        OfflineDataManager.INSTANCE.setRequireContext(() -> app);

        // the scan of the documents folder, as the offline items' load runs it
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> OfflineDataManager.INSTANCE.loadSideLoadedMapPackages(continuation));
        // The item is found by its absolute path and recorded, so tearDown resets it like the
        // side-loaded items.
        cached.add(OfflineDataManager.INSTANCE.findItem(mapPackage.getAbsolutePath()));

        // The unreadable package is listed under the invalid-map string.
        assertTrue(titles(load(user())).contains(app.getString(com.esri.fieldmaps.R.string.invalid_map)));
    }
}
