/*
 * Drives MapAreasFragment in a Robolectric activity with a signed-in user and one offline area,
 * North, of the Parks map, cached in OfflineDataManager under a temporary folder. open() does the
 * setup and puts the map in ItemStatusViewModel before adding the fragment. listed() polls the
 * view model until a row for a given item appears. tearDown() undoes the process-wide state: the
 * published user, the coroutine scope and every cached item. The tests check the screen's title
 * and rows, and that renaming an area through its menu updates its title flow and its info file.
 */
package com.esri.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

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
import app.browse.BrowseSection;
import app.browse.ItemStatusViewModel;
import app.browse.MapAreasViewModel;
import app.browse.PostItemAction;
import app.browse2.MapAreaBrowseItem;
import app.picker.CustomTextAlertDialogFragment;
import app.picker.InputResult;
import app.browse2.BrowseItem;
import app.offline.OfflineDataManager;
import app.offline2.DataItem;
import app.offline2.OfflineMapItem;
import app.offline2.PortalItemOfflineItem;
import com.esri.account.User;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreItem;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePortalItem;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreSpatialReference;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.R;
import com.esri.offline.OfflineItemInfo;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * The map areas screen as the maps list opens it: the map put in the activity's ItemStatusViewModel, the screen
 * titled with the map and listing its areas on the device; an area renamed through its menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowCoreSpatialReference.class, ShadowCorePortalItem.class, ShadowCoreItem.class, ShadowCoreVector.class})
public class MapAreasFragmentTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // Every item that open() caches is recorded here so tearDown can reset it in
    // OfflineDataManager, a singleton whose state outlives each test.
    private final List<DataItem> cached = new ArrayList<>();
    // The scope runs on the default dispatcher, so the signed-in user's work happens off the main
    // looper; that is why the tests poll with sleeps.
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());

    @After
    public void tearDown() throws InterruptedException {
        // Clears the process-wide user and cancels the scope that was handed to it, so neither
        // carries into the next test.
        UserService.publishUser(null);
        CoroutineScopeKt.cancel(scope, null);
        for (DataItem item : cached) {
            OfflineDataManager.INSTANCE.resetItem(item, false);
        }
        // (the resets post on OfflineDataManager.itemUpdates: a post left pending by the test's end would hold back every later one)
        MapScreenSetup.idle(1);
    }

    private PortalItemOfflineItem parks;
    private OfflineMapItem north;

    private MapAreasFragment open() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        User user = MapScreenSetup.signedInUser(application, "map-areas-screen-test", scope);
        UserService.publishUser(user);
        // A fresh temporary folder as the data directory gives each test its own storage for the
        // area's files.
        OfflineDataManager.INSTANCE.setDataDirectory(folder.newFolder("user"));
        PortalItem portalItem = new PortalItem(new Portal("https://portal.example.test/portal", false), "parks");
        portalItem.setTitle("Parks");
        parks = new PortalItemOfflineItem(portalItem, null);
        // North is built with parks as its map; parks is the item put in ItemStatusViewModel
        // below.
        north = new OfflineMapItem("North", "area-north", parks, "pkg", null, null);
        cached.add(north);
        OfflineDataManager.INSTANCE.tryCacheItem(north);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().start().resume().get();
        // The app theme is applied before the fragment is added, so the fragment's views are
        // inflated with it.
        activity.setTheme(R.style.Theme_FieldMaps);
        // what the maps list does before it navigates here (BrowseFragment's offlineAreaRequests)
        new ViewModelProvider(activity).get(ItemStatusViewModel.class).mapStatus.setValue(parks);
        MapAreasFragment fragment = new MapAreasFragment();
        // commitNow brings the fragment up to the activity's resumed state before it returns, so
        // the fragment's view exists when the tests read it.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    // Polls up to 300 times, each time idling the main looper and then sleeping 10 ms, which gives
    // the view model about three seconds to list the item. Returns the row whose dataItem is that
    // same object, compared by identity, or null if no such row appears.
    private BrowseItem<?> listed(MapAreasViewModel viewModel, DataItem item) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (BrowseSection section : viewModel.browseSections.getValue()) {
                for (BrowseItem<?> row : section.items) {
                    if (row.dataItem == item) {
                        return row;
                    }
                }
            }
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void theScreenOfAMapListsItsAreasOnTheDevice() throws Exception {
        MapAreasFragment fragment = open();
        MapAreasViewModel viewModel = fragment.getBrowseViewModel();
        RecyclerView list = fragment.requireView().findViewById(R.id.browseRecyclerView);

        assertTrue("the area is listed", listed(viewModel, north) != null);
        // the list's adapter takes the rows (its section's header and the area) once their diff is done
        for (int i = 0; i < 300 && list.getAdapter().getItemCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The activity's title comes from the map put in ItemStatusViewModel, Parks, not from the
        // area.
        assertEquals("Parks", fragment.requireActivity().getTitle().toString());
        // At least two adapter items are expected: the section header and North's row.
        assertTrue(list.getAdapter().getItemCount() >= 2);
    }

    @Test
    public void renamingAnAreaAsksForTheNameAndTitlesTheAreaWithIt() throws Exception {
        MapAreasFragment fragment = open();
        MapAreasViewModel viewModel = fragment.getBrowseViewModel();
        BrowseItem<?> row = listed(viewModel, north);
        // the area's info file, as its download writes it (OnDemandMapAreaDownloadJob): the new name is stored there
        File area = OfflineDataManager.INSTANCE.getItemFile(north);
        // Creates the area's directory, into which saveItemInfo writes the info.json read back at
        // the end.
        area.mkdirs();
        OfflineDataManager.INSTANCE.saveItemInfo(new OfflineItemInfo("area-north", "North", 0L, 0L, null, null), north);

        // the area menu's "Rename area" entry
        new PostItemAction(viewModel, (MapAreaBrowseItem<?>) row).invoke();
        // Idling the main looper runs what the action posted; after that, the prompt is looked for
        // among the child fragments.
        shadowOf(Looper.getMainLooper()).idle();
        CustomTextAlertDialogFragment prompt = null;
        // The last CustomTextAlertDialogFragment among the child fragments is kept; children of
        // other types are ignored.
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            if (child instanceof CustomTextAlertDialogFragment) {
                prompt = (CustomTextAlertDialogFragment) child;
            }
        }
        assertTrue("the name prompt is shown", prompt != null);
        // The prompt opens with the area's current name filled in.
        assertEquals("North", prompt.promptInfo.initialText);
        // Calling the prompt's callback directly submits Creek as if it had been typed and
        // confirmed.
        prompt.promptInfo.callback.invoke(new InputResult.Submitted("Creek"));

        // The rename shows in three places: the area's title flow, the title stored in info.json,
        // and the cleared selection.
        assertEquals("Creek", north.getTitleFlow().getValue());
        assertTrue(Files.readString(new File(area, "info.json").toPath()).contains("\"title\":\"Creek\""));
        assertNull(viewModel.selectedItemState.getValue());
    }
}
