package com.esri.fieldmaps;

import static com.esri.fieldmaps.MapScreenSetup.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelKt;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The open offline map after a sync: the map screen's view model watches the sync state of the open map's
 * area through its auto-sync manager (OfflineRefreshCollector); a sync that ends with new data loads the map again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCoreVector.class, ShadowCoreElement.class, ShadowCoreGraphic.class, ShadowCorePopupDefinition.class,
        ShadowCoreMap.class, ShadowCoreGeoModel.class, ShadowCorePortalItem.class, ShadowCoreItem.class})
public class OfflineRefreshCollectorTest {
    private final CachedItem map = new CachedItem(null, "Hydrant survey", "mmpk-sync-1", 0L, null, null, null, java.util.Calendar.getInstance(), 0xfd);
    private OfflineMapItem area;

    @After
    public void tearDown() throws Exception {
        if (area != null) OfflineDataManager.INSTANCE.resetItem(area, false);
        MapScreenSetup.closeAndSignOut(map);
    }

    /**
     * The area's map open on the map screen with its auto-sync manager, as the map's load leaves them (the area's
     * package can't be read here, so the manager that the loaded map gets is handed to the view model as its
     * autoSyncLive makes it); the area was synced once before. The map's values are recorded from then on.
     */
    private List<ArcGISMap> openTheAreasMap(MainViewModel model) throws Exception {
        PortalItem webMap = new PortalItem(new Portal("https://portal.invalid", false), "hydrants");
        area = new OfflineMapItem("Hydrants north", "area-sync-1", new PortalItemOfflineItem(webMap, null), "pkg", null, null);
        OfflineDataManager.INSTANCE.tryCacheItem(area);
        OfflineDataManager.setSyncTimestamp(1_000L, area.itemId);
        area.syncState.setValue(LocalMapItem.SyncState.SYNCED);
        model.getMapItem().setValue(area);
        model.setMapId(area.itemId);
        List<ArcGISMap> maps = new ArrayList<>();
        model.map.observeForever(maps::add);
        maps.clear();
        model.autoSyncLive.setValue(new AutoSyncManager(model.getApplication(), false, area, ViewModelKt.getViewModelScope(model),
                new ArcGISMap(), model.userSettings().isAutoSyncEnabled, () -> false, new Date(1_000L), null));
        idle(5);
        return maps;
    }

    @Test
    public void aFinishedSyncLoadsTheOpenMapAgain() throws Exception {
        MainViewModel model = MapScreenSetup.startAtTheMapsList().openOnTheMapScreen(map).getViewModel();
        List<ArcGISMap> maps = openTheAreasMap(model);
        List<Boolean> loading = new ArrayList<>();
        model.isLoading().observeForever(loading::add);
        loading.clear();
        assertNotNull(model.autoSyncLive.getValue());
        // the auto-sync manager's start (not syncing) leaves the open map as it is
        assertTrue(maps.isEmpty());

        area.syncState.setValue(LocalMapItem.SyncState.SYNCING);
        idle(3);
        assertTrue(maps.isEmpty());
        // the sync worker records the sync and ends it
        OfflineDataManager.setSyncTimestamp(2_000L, area.itemId);
        area.syncState.setValue(LocalMapItem.SyncState.SYNCED);
        idle(5);

        // the map screen's map is dropped and the area's map loads again
        assertFalse(maps.isEmpty());
        assertEquals(null, maps.get(0));
        assertSame(area, model.getMapItem().getValue());
        assertTrue(loading.contains(Boolean.TRUE));
    }

    @Test
    public void aFailedSyncLeavesTheOpenMap() throws Exception {
        MainViewModel model = MapScreenSetup.startAtTheMapsList().openOnTheMapScreen(map).getViewModel();
        List<ArcGISMap> maps = openTheAreasMap(model);

        area.syncState.setValue(LocalMapItem.SyncState.SYNCING);
        idle(3);
        // the sync fails: no new sync is recorded
        area.syncState.setValue(LocalMapItem.SyncState.SYNC_FAILED);
        idle(5);

        assertTrue(maps.isEmpty());
        assertNotNull(model.autoSyncLive.getValue());
    }
}
