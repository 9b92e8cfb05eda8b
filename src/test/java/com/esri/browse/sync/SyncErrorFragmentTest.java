/*
 * Robolectric test that drives the sync error screen from the map areas screen, as a user would
 * reach it. It publishes a signed-in user and points the offline data manager at a temporary
 * folder. It caches one downloaded area whose sync failed, and puts a matching entry into the
 * manager's failure map under that area's id. It then hosts the app's navigation graph starting on
 * the map areas screen and polls until the area's row is listed. From there it opens the row's
 * menu, picks the update errors entry, checks the screen's header, message and report rows, and
 * navigates back. The user, the manager's failure map and the cached item belong to process-wide
 * singletons, so tearDown puts them back for the next test.
 */
package com.esri.browse.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.account.UserService;
import app.browse.BrowseFragment;
import app.browse.BrowseSection;
import app.browse.ItemStatusViewModel;
import app.browse.MapAreasViewModel;
import app.browse2.BrowseItem;
import app.databinding.SyncErrorBinding;
import app.syncerror.SyncErrorViewModel;
import app.editing.CoroutineLauncher;
import app.offline.LayerSyncError;
import app.offline.OfflineDataManager;
import app.offline.SyncErrorDescription;
import app.offline.SyncErrorItem;
import app.offline2.LocalMapItem;
import app.offline2.OfflineMapItem;
import app.offline2.PortalItemOfflineItem;
import app.offline2.StatefulItemBase;
import com.esri.account.User;
import com.esri.arcgisruntime.data.EditResult;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreItem;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePortalItem;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreSpatialReference;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.browse.MapAreasFragment;
import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.R;
import kotlin.Pair;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * The sync error screen: an area whose last sync failed offers its errors in its menu on the map areas screen,
 * which opens the screen with the report rows and the error's text; the toolbar's back button returns to the areas.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowCoreSpatialReference.class, ShadowCorePortalItem.class, ShadowCoreItem.class, ShadowCoreVector.class})
public class SyncErrorFragmentTest {
    // JUnit gives each test a fresh directory and deletes it afterwards; it serves as the offline
    // data directory so cached files don't carry over between tests.
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    // Coroutine scope on the default dispatcher that is handed to the signed-in user; tearDown
    // cancels it so none of its work outlives the test.
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
    // Kept in a field so tearDown can reset the cached area even when the test fails midway; it
    // stays null if the test stopped before creating it.
    private OfflineMapItem north;

    @After
    public void tearDown() throws InterruptedException {
        // UserService and OfflineDataManager are singletons shared by every test in the process,
        // so the published user and the stored failures must be cleared here.
        UserService.publishUser(null);
        CoroutineScopeKt.cancel(scope, null);
        // Removes the "area-north" entry the test put in, so a later test never sees a failure it
        // did not create.
        failures().clear();
        if (north != null) {
            OfflineDataManager.INSTANCE.resetItem(north, false);
        }
        // (the reset posts on OfflineDataManager.itemUpdates: a post left pending by the test's end would hold back every later one)
        MapScreenSetup.idle(1);
    }

    // The Kotlin compiler mangles the getter of an internal member into this name. The map runs
    // from an area id to a pair of a set of ids and the failure's description, and the test both
    // fills and clears what it returns.
    @SuppressWarnings("unchecked")
    private static Map<String, Pair<Set<String>, SyncErrorDescription>> failures() {
        return OfflineDataManager.INSTANCE.getItemFailures$field_data_app();
    }

    // Runs every task pending on the main looper, then sleeps 10 ms so work on background
    // dispatchers can post its results; callers repeat it in loops until the state they wait for
    // appears.
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(10);
    }

    // The toolbar's navigation (up) button is its only ImageButton child here, so this returns the
    // first one found, or null when there is none.
    private static ImageButton navigationButton(ViewGroup toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) return (ImageButton) toolbar.getChildAt(i);
        }
        return null;
    }

    @Test
    public void theErrorsOfAFailedSyncOpenTheScreenWithTheirText() throws Exception {
        User user = MapScreenSetup.signedInUser(app, "sync-error-screen-test", scope);
        UserService.publishUser(user);
        // Points the manager at the per-test folder before any item is cached.
        OfflineDataManager.INSTANCE.setDataDirectory(folder.newFolder("user"));
        PortalItem portalItem = new PortalItem(new Portal("https://portal.example.test/portal", false), "parks");
        portalItem.setTitle("Parks");
        PortalItemOfflineItem parks = new PortalItemOfflineItem(portalItem, null);
        // "area-north" is the id that keys the failure entry below and that the first report row
        // is expected to show.
        north = new OfflineMapItem("North", "area-north", parks, "pkg", null, null);
        OfflineDataManager.INSTANCE.tryCacheItem(north);
        north.status.setValue(StatefulItemBase.ItemStatus.DOWNLOADED);
        // the area's sync failed with an edit the service refused (as SyncStatusObserver and recordSyncErrors leave it)
        north.syncState.setValue(LocalMapItem.SyncState.SYNC_FAILED);
        SyncErrorDescription.LayerErrorDescription description = new SyncErrorDescription.LayerErrorDescription(new ArrayList<>(List.of(
                new LayerSyncError("Trees", new ArrayList<>(List.of(new SyncErrorItem(app, "{a}", 1L, "bad geometry", EditResult.EditOperation.ADD)))))));
        // The set holds "{a}", the same id given to the SyncErrorItem above, and the description
        // is the one whose message the screen must show.
        failures().put("area-north", new Pair<>(Collections.singleton("{a}"), description));

        // the map areas screen in the app's graph, as the maps list opens it
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.Theme_FieldMaps);
        // The activity-scoped status model is told which map is open, as the maps list would do,
        // so the areas screen lists the areas of parks.
        new ViewModelProvider(activity).get(ItemStatusViewModel.class).mapStatus.setValue(parks);
        NavHostFragment host = new NavHostFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        NavController navigation = host.getNavController();
        NavGraph graph = navigation.getNavInflater().inflate(R.navigation.main_navigation);
        ((NavGraph) graph.findNode(R.id.browse_navigation)).setStartDestination(R.id.mapAreasFragment);
        // Both the nested browse graph and the top-level graph get new start destinations, so
        // setGraph lands straight on the map areas screen.
        graph.setStartDestination(R.id.browse_navigation);
        navigation.setGraph(graph, null);
        idle();
        MapAreasFragment areas = (MapAreasFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        MapAreasViewModel viewModel = areas.getBrowseViewModel();
        BrowseItem<?> row = null;
        // Polls at most 300 times, so at least 3 s of sleeps plus looper work, until a listed row
        // wraps this exact item; the match is by identity, not by equality.
        for (int i = 0; i < 300 && row == null; i++) {
            idle();
            for (BrowseSection section : viewModel.browseSections.getValue()) {
                for (BrowseItem<?> listed : section.items) {
                    if (listed.dataItem == north) row = listed;
                }
            }
        }
        assertNotNull(row);

        // the row's action button opens its menu; its "View update errors" entry (a read-only map's area)
        CoroutineLauncher.postEvent(row.longClickEvent, areas.requireView());
        idle();
        // popupMenu is a private field declared on BrowseFragment, which MapAreasFragment must
        // extend for this read to work; reflection is the only way to reach the menu the long
        // click built.
        java.lang.reflect.Field popupField = BrowseFragment.class.getDeclaredField("popupMenu");
        popupField.setAccessible(true);
        PopupMenu popup = (PopupMenu) popupField.get(areas);
        MenuItem errors = null;
        for (int i = 0; i < popup.getMenu().size(); i++) {
            // contentEquals compares the string against the item's title as a CharSequence, which
            // need not be a String.
            if (app.getString(R.string.view_update_errors).contentEquals(popup.getMenu().getItem(i).getTitle())) errors = popup.getMenu().getItem(i);
        }
        assertNotNull(errors);
        // performIdentifierAction runs the item's selection handling as a tap would; 0 passes no
        // flags.
        popup.getMenu().performIdentifierAction(errors.getItemId(), 0);
        idle();

        assertEquals(R.id.syncErrorFragment, navigation.getCurrentDestination().getId());
        SyncErrorFragment screen = (SyncErrorFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // getBinding returns the binding already attached to the fragment's root view; it creates
        // none.
        SyncErrorBinding binding = DataBindingUtil.getBinding(screen.requireView());
        idle();
        // the error's header and its text as the description gives it
        assertEquals(app.getString(R.string.sync_error_list_feature_error_title), binding.titleView.getText().toString());
        // The subtitle must match exactly the text the description builds from the app's
        // resources, so a change to the message format shows up in both places.
        assertEquals(description.toMessage(app.getResources()), binding.subtitleView.getText().toString());
        assertTrue(binding.subtitleView.getText().toString().contains("bad geometry"));
        // the report rows: map (title and id), area, user, time
        assertEquals(4, binding.itemsList.getAdapter().getItemCount());
        // viewModel is a lazy, and getValue yields the screen's own instance, the same one that
        // feeds the list.
        SyncErrorViewModel report = (SyncErrorViewModel) screen.viewModel.getValue();
        // The first row formats the map title and the area id, so with these inputs it is the
        // string resource filled with "Parks" and "area-north".
        assertEquals(app.getString(R.string.sync_error_mapid_content, "Parks", "area-north"), report.items.get(0).content);
        assertEquals("North", report.items.get(1).content);

        // the toolbar's back button returns to the areas
        navigationButton(binding.toolbar).performClick();
        idle();
        // Up navigation pops the sync error destination and leaves the areas screen current.
        assertEquals(R.id.mapAreasFragment, navigation.getCurrentDestination().getId());
    }
}
