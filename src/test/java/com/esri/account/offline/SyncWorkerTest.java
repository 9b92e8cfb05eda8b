package com.esri.account.offline;

import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.TestNetwork;
import com.esri.fieldmaps.TestWorkManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.account.UserService;
import app.offline.AutoSyncManager;
import app.offline.OfflineDataManager;
import app.offline.work.OfflineSyncWorkManager;
import app.offline2.LocalMapItem;
import app.offline2.OfflineMapItem;
import app.offline2.PortalItemOfflineItem;
import app.settings3.SettingsRepository;
import app.sync.SyncManager;
import app.sync.SyncStatusObserver;
import app.ui.NetworkMonitor;

import com.esri.account.User;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGeoModel;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreItem;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePortalItem;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreMap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreSpatialReference;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;

import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

/**
 * SyncWorker: a sync of an offline area, as its map's AutoSyncManager starts it (the sync panel's button and the
 * timer both call performSync), goes through the user's SyncManager to WorkManager, whose SyncWorker takes the area and
 * opens its map package: the area's folder isn't on the device, so the package's load fails, the work fails and the area is marked so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class,
        shadows = {ShadowCoreMap.class, ShadowCoreGeoModel.class, ShadowCoreVector.class, ShadowCoreSpatialReference.class,
        ShadowCorePortalItem.class, ShadowCoreItem.class})
public class SyncWorkerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    private OfflineMapItem area;


    @After
    public void tearDown() throws ReflectiveOperationException {
        TestWorkManager.reset();
        if (area != null) {
            OfflineDataManager.INSTANCE.resetItem(area, false);
        }
        UserService.publishUser(null);
        NetworkMonitor.activeNetwork = null;
        CoroutineScopeKt.cancel(scope, null);
    }

    @Test
    public void aSyncStartedByTheAreasMapRunsTheSyncWorkerWhichFailsOnThePackageAndMarksTheArea() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the app's own process, where the startup provider initializes WorkManager
        TestWorkManager.reset();
        app.getApplicationInfo().processName = app.getPackageName();
        ShadowApplication.setProcessName(app.getPackageName());
        // (as the startup provider's WorkManagerInitializer does; the provider initializes once a process)
        WorkManager.initialize(app, new Configuration.Builder().build());
        // on Wi-Fi
        TestNetwork.connectWifi(app);
        // a signed-in user with the sync manager sign-in gives it (initializeUser)
        app.getSharedPreferences("sync-worker-test", Context.MODE_PRIVATE).edit().clear().commit();
        User user = MapScreenSetup.signedInUser(app, "sync-worker-test", scope);
        SettingsRepository settings = user.getUserSettings();
        user.setSyncManager(new SyncManager(new OfflineSyncWorkManager(user)));
        UserService.publishUser(user);
        // an offline area on the device, its map open with auto sync off
        OfflineDataManager.INSTANCE.setDataDirectory(folder.newFolder("user"));
        Portal portal = new Portal("https://portal.example.test/portal", false);
        PortalItemOfflineItem webMap = new PortalItemOfflineItem(new PortalItem(portal, "inspections"), null);
        area = new OfflineMapItem("Area", "sync-area-1", webMap, null, null, null);
        OfflineDataManager.INSTANCE.tryCacheItem(area);
        settings.setAutoSyncEnabled(false);
        AutoSyncManager manager = new AutoSyncManager(app, false, area, scope, new ArcGISMap(), settings.isAutoSyncEnabled,
                () -> (Boolean) settings.syncOnCellularState.getValue(), null, date -> Unit.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();

        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> manager.performSync$field_data_app(null, continuation));
        for (int i = 0; i < 500 && area.syncState.getValue() != LocalMapItem.SyncState.SYNC_FAILED; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // the SyncWorker ran for the area and failed at its package (MobileMapPackage's load: nothing at its path)
        assertEquals(LocalMapItem.SyncState.SYNC_FAILED, area.syncState.getValue());
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosByTag(SyncWorker.class.getName()).get();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.FAILED, work.get(0).getState());
        assertFalse("the finished request is forgotten", user.getSyncManager().requestIdsByItem.containsKey("sync-area-1"));
    }

    @Test
    public void anEarlierSyncOfTheAreaFinishingLeavesItsNewerSyncCancellable() {
        Portal portal = new Portal("https://portal.example.test/portal", false);
        OfflineMapItem item = new OfflineMapItem("Area", "sync-area-2", new PortalItemOfflineItem(new PortalItem(portal, "inspections"), null), null, null, null);
        SyncManager syncs = new SyncManager(null);
        UUID earlier = UUID.randomUUID();
        UUID newer = UUID.randomUUID();
        // the area synced again while its earlier sync was pending: the manager holds the newer request
        syncs.requestIdsByItem.put("sync-area-2", newer);
        new SyncStatusObserver(item, () -> Unit.INSTANCE, () -> Unit.INSTANCE, () -> Unit.INSTANCE, syncs, new Ref.ObjectRef<>(),
                new MutableLiveData<>()).onChanged(new WorkInfo(earlier, WorkInfo.State.FAILED, Data.EMPTY, List.of(), Data.EMPTY, 0, 0));
        // the earlier request's end leaves the newer one for the area's cancel
        assertEquals(newer, syncs.requestIdsByItem.get("sync-area-2"));
    }
}
