package app.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import app.account.UserService;
import app.datasource.CurrentMapDataSource;
import app.offline.OfflineDataManager;
import app.offline2.CachedItem;

import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreElement;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.browse.MapListFragment;
import com.esri.fieldmaps.MainActivity;
import com.esri.fieldmaps.MainFragment;
import com.esri.fieldmaps.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * Opening a map (job 16): a map tapped in the maps list opens on the map screen, which loads that map; the
 * list's "Current" section then holds it.
 */
@RunWith(RobolectricTestRunner.class)
// The popup and graphics stand-ins that the map screen's overlays need (as the popup tests name them).
@Config(shadows = {ShadowCoreVector.class, ShadowCoreElement.class, ShadowCoreGraphic.class, ShadowCorePopupDefinition.class})
public class MapListViewModelOpenMapTest {
    private final CachedItem map = new CachedItem(null, "Hydrant survey", "mmpk-open-1", 0L, null, null, null, java.util.Calendar.getInstance(), 0xfd);

    @After
    public void tearDown() throws Exception {
        OfflineDataManager.INSTANCE.resetItem(map, false);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> UserService.INSTANCE.signOut().await(continuation));
    }

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static View findClickableWithText(View view, String text) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findClickableWithText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return view.hasOnClickListeners() && containsText(view, text) ? view : null;
    }

    private static boolean containsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (containsText(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private NavHostFragment navHost;
    private NavController navigation;

    /** The program started with a guest user, a map package put on the device, its row in the maps list tapped. */
    private void openTheMapFromTheList() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.esri.fieldmaps.androidx-startup");
        // the guest user of a portal, present when the program starts
        Portal portal = new Portal("https://portal.invalid", false);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                UserService.INSTANCE.initUser(portal, RuntimeEnvironment.getApplication(), continuation));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        navHost = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        navigation = navHost.getNavController();
        for (int i = 0; i < 100 && navigation.getCurrentDestination().getId() != R.id.mapListFragment; i++) {
            idle(5);
        }
        assertEquals(R.id.mapListFragment, navigation.getCurrentDestination().getId());
        MapListFragment list = (MapListFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();

        // a map package put on the device (the list's "on device" section), the list refreshed; its row tapped
        OfflineDataManager.INSTANCE.tryCacheItem(map);
        list.getBrowseViewModel().reloadItems();
        RecyclerView rows = list.requireView().findViewById(R.id.browseRecyclerView);
        View row = null;
        for (int i = 0; i < 500 && row == null; i++) {
            idle(1);
            row = findClickableWithText(rows, "Hydrant survey");
        }
        assertNotNull(row);
        row.performClick();
        for (int i = 0; i < 100 && navigation.getCurrentDestination().getId() != R.id.mainFragment; i++) {
            idle(1);
        }
    }

    @Test
    public void aMapTappedInTheListOpensOnTheMapScreen() throws Exception {
        openTheMapFromTheList();

        // the map screen shows, loading the chosen map
        assertEquals(R.id.mainFragment, navigation.getCurrentDestination().getId());
        Fragment shown = navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(shown instanceof MainFragment);
        assertTrue(shown.isResumed());
        assertSame(map, ((MainFragment) shown).getViewModel().getMapItem().getValue());
        // its toolbar shows the map's title
        assertEquals("Hydrant survey", ((MainFragment) shown).getMainToolbar().getTitle().toString());
    }

    @Test
    public void theOpenedMapIsTheListsCurrentMap() throws Exception {
        openTheMapFromTheList();
        assertEquals(R.id.mainFragment, navigation.getCurrentDestination().getId());

        // the maps list (kept by the activity under the map screen): its "Current" section holds the open map
        MapListViewModel list = new androidx.lifecycle.ViewModelProvider(navHost.requireActivity()).get(MapListViewModel.class);
        CurrentMapDataSource current = (CurrentMapDataSource) list.dataSources.get(0);
        assertEquals("Current", current.getTitle());
        for (int i = 0; i < 100 && current.getItems().isEmpty(); i++) {
            idle(1);
        }
        assertEquals(1, current.getItems().size());
        assertEquals("mmpk-open-1", current.getItems().get(0).itemId);
        // and its row is marked as the current map
        assertTrue(list.isCurrentMapOnlineItem(list.getOrCreateBrowseItem(map, false)));
    }
}
