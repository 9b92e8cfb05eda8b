/*
 * Checks that the map screen's view model copies the open offline area's auto-sync switch into
 * that area's stored sync info. The test opens a map, caches an area with a last sync at 1000, and
 * makes it the view model's map item and map id. It then gives the view model an auto-sync manager
 * whose switch is a state flow the test controls. After idling, it reads the area's sync info and
 * expects `autoSyncEnabled` to match the switch (first off, then on), with `lastSyncDate` still
 * 1000.
 */
package com.esri.fieldmaps;

import static com.esri.fieldmaps.MapScreenSetup.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.esri.offline.SyncInfo;
import java.util.Date;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The open offline map's auto-sync switch (MainViewModelCollectorOne with SyncInfoUpdater): the map screen's view
 * model keeps the switch of the open map area's auto-sync manager in the area's sync info.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCoreVector.class, ShadowCoreElement.class, ShadowCoreGraphic.class, ShadowCorePopupDefinition.class,
        ShadowCoreMap.class, ShadowCoreGeoModel.class, ShadowCorePortalItem.class, ShadowCoreItem.class})
public class MainViewModelCollectorOneTest {
    // The map opened on the screen before the area takes its place; tearDown closes it and signs
    // out.
    private final CachedItem map = new CachedItem(null, "Hydrant survey", "mmpk-switch-1", 0L, null, null, null, java.util.Calendar.getInstance(), 0xfd);
    // Set only inside the test, so tearDown skips the area's reset if the test failed before
    // making it.
    private OfflineMapItem area;

    @After
    public void tearDown() throws Exception {
        if (area != null) OfflineDataManager.INSTANCE.resetItem(area, false);
        MapScreenSetup.closeAndSignOut(map);
    }

    @Test
    public void theAreasAutoSyncSwitchIsKeptInItsSyncInfo() throws Exception {
        MainViewModel model = MapScreenSetup.startAtTheMapsList().openOnTheMapScreen(map).getViewModel();
        // the open map is an area synced once before, its auto-sync switched off
        PortalItem webMap = new PortalItem(new Portal("https://portal.invalid", false), "hydrants");
        area = new OfflineMapItem("Hydrants north", "area-switch-1", new PortalItemOfflineItem(webMap, null), "pkg", null, null);
        OfflineDataManager.INSTANCE.tryCacheItem(area);
        // 1000 is the value both `lastSyncDate` checks compare against, and it matches the
        // `Date(1_000L)` given to the manager below.
        OfflineDataManager.setSyncTimestamp(1_000L, area.itemId);
        area.syncState.setValue(LocalMapItem.SyncState.SYNCED);
        model.getMapItem().setValue(area);
        model.setMapId(area.itemId);
        // The switch starts off; the manager gets this flow, and setting it later is what the view
        // model must copy into the sync info.
        MutableStateFlow<Boolean> autoSync = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        model.autoSyncLive.setValue(new AutoSyncManager(model.getApplication(), false, area, ViewModelKt.getViewModelScope(model),
                new ArcGISMap(), autoSync, () -> false, new Date(1_000L), null));
        // Lets the view model's collection of the manager's switch run before the sync info is
        // read.
        idle(5);

        SyncInfo info = OfflineDataManager.getSyncInfo(area);
        assertFalse(info.autoSyncEnabled);
        assertEquals(Long.valueOf(1_000L), info.lastSyncDate);

        // the switch turned on: the sync info follows, its last sync kept
        autoSync.setValue(Boolean.TRUE);
        // Same wait after the switch changes, so the second read sees the updated value.
        idle(5);
        info = OfflineDataManager.getSyncInfo(area);
        assertTrue(info.autoSyncEnabled);
        // The last sync stays 1000, so turning the switch on must rewrite only `autoSyncEnabled`,
        // not the rest of the sync info.
        assertEquals(Long.valueOf(1_000L), info.lastSyncDate);
    }
}
