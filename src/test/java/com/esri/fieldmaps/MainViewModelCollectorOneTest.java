package com.esri.fieldmaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;
import app.account.UserService;
import app.offline.AutoSyncManager;
import app.offline.OfflineDataManager;
import app.offline2.CachedItem;
import app.offline2.LocalMapItem;
import app.offline2.OfflineMapItem;
import app.offline2.PortalItemOfflineItem;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreElement;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGeoModel;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreItem;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreMap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePortalItem;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.browse.MapListFragment;
import com.esri.offline.SyncInfo;
import java.util.Date;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The open offline map's auto-sync switch (MainViewModelCollectorOne with SyncInfoUpdater): the map screen's view
 * model keeps the switch of the open map area's auto-sync manager in the area's sync info.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCoreVector.class, ShadowCoreElement.class, ShadowCoreGraphic.class, ShadowCorePopupDefinition.class,
        ShadowCoreMap.class, ShadowCoreGeoModel.class, ShadowCorePortalItem.class, ShadowCoreItem.class})
public class MainViewModelCollectorOneTest {
    private final CachedItem map = new CachedItem(null, "Hydrant survey", "mmpk-switch-1", 0L, null, null, null, java.util.Calendar.getInstance(), 0xfd);
    private OfflineMapItem area;

    @After
    public void tearDown() throws Exception {
        OfflineDataManager.INSTANCE.resetItem(map, false);
        if (area != null) OfflineDataManager.INSTANCE.resetItem(area, false);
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

    /** The program started with a guest user; a map of the maps list is opened on the map screen. */
    private MainViewModel openTheMapScreen() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.esri.fieldmaps.androidx-startup");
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
        assertEquals(R.id.mainFragment, navigation.getCurrentDestination().getId());
        return ((MainFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment()).getViewModel();
    }

    @Test
    public void theAreasAutoSyncSwitchIsKeptInItsSyncInfo() throws Exception {
        MainViewModel model = openTheMapScreen();
        // the open map is an area synced once before, its auto-sync switched off
        PortalItem webMap = new PortalItem(new Portal("https://portal.invalid", false), "hydrants");
        area = new OfflineMapItem("Hydrants north", "area-switch-1", new PortalItemOfflineItem(webMap, null), "pkg", null, null);
        OfflineDataManager.INSTANCE.tryCacheItem(area);
        OfflineDataManager.setSyncTimestamp(1_000L, area.itemId);
        area.syncState.setValue(LocalMapItem.SyncState.SYNCED);
        model.getMapItem().setValue(area);
        model.setMapId(area.itemId);
        MutableStateFlow<Boolean> autoSync = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        model.autoSyncLive.setValue(new AutoSyncManager(model.getApplication(), false, area, ViewModelKt.getViewModelScope(model),
                new ArcGISMap(), autoSync, () -> false, new Date(1_000L), null));
        idle(5);

        SyncInfo info = OfflineDataManager.getSyncInfo(area);
        assertFalse(info.autoSyncEnabled);
        assertEquals(Long.valueOf(1_000L), info.lastSyncDate);

        // the switch turned on: the sync info follows, its last sync kept
        autoSync.setValue(Boolean.TRUE);
        idle(5);
        info = OfflineDataManager.getSyncInfo(area);
        assertTrue(info.autoSyncEnabled);
        assertEquals(Long.valueOf(1_000L), info.lastSyncDate);
    }
}
