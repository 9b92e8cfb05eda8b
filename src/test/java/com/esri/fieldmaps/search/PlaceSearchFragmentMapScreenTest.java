package com.esri.fieldmaps.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import com.esri.utilities.bottomsheet.BottomSheetFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The place search (job 42) as the program opens it: on the map screen of a map opened from the maps
 * list, the toolbar's Search item shows places_navigation in the map's bottom sheet, whose first page is
 * the place search, searching that map.
 */
@RunWith(RobolectricTestRunner.class)
// The popup and graphics stand-ins that the map screen's overlays need (as the map opening test names them).
@Config(shadows = {ShadowCoreVector.class, ShadowCoreElement.class, ShadowCoreGraphic.class, ShadowCorePopupDefinition.class})
public class PlaceSearchFragmentMapScreenTest {
    private final CachedItem map = new CachedItem(null, "Hydrant survey", "mmpk-search-1", 0L, null, null, null, java.util.Calendar.getInstance(), 0xfd);

    @After
    public void tearDown() throws Exception {
        OfflineDataManager.INSTANCE.resetItem(map, false);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> UserService.INSTANCE.signOut().await(continuation));
    }

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idle();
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

    @Test
    public void theMapScreensSearchItemOpensThePlaceSearchForThatMap() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.esri.fieldmaps.androidx-startup");
        // the guest user of a portal, present when the program starts
        Portal portal = new Portal("https://portal.invalid", false);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                UserService.INSTANCE.initUser(portal, RuntimeEnvironment.getApplication(), continuation));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavHostFragment navHost = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        NavController navigation = navHost.getNavController();
        for (int i = 0; i < 100 && navigation.getCurrentDestination().getId() != R.id.mapListFragment; i++) {
            idle(5);
        }
        MapListFragment list = (MapListFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();

        // a map package on the device, opened from the list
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
        MainFragment mapScreen = (MainFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();

        // the toolbar's Search item
        assertTrue(shadowOf(activity).clickMenuItem(R.id.search_places));
        idle(5);

        BottomSheetFragment sheet = (BottomSheetFragment) mapScreen.getChildFragmentManager().findFragmentById(R.id.bottom_sheet_fragment);
        assertEquals(R.navigation.places_navigation, sheet.getSheetController().getTargetId());
        NavHostFragment sheetHost = (NavHostFragment) sheet.getChildFragmentManager().findFragmentById(R.id.bottom_sheet_container_view);
        Fragment page = sheetHost.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(page instanceof PlaceSearchFragment);
        // it searches the map on the screen
        assertSame(mapScreen.getViewModel(), ((PlaceSearchFragment) page).getSearchViewModel().getDataSource());
    }
}
