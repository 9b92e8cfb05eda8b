/*
 * Drives an AutoSyncManager under Robolectric and advances the main looper's clock to fire its
 * timer. Its settings repository reads a cleared shared-preferences file and its scope runs on the
 * main dispatcher. Each test puts a failure entry for an area into OfflineDataManager's shared
 * item-failure map, and that entry's removal shows a sync ran. The network is set through
 * TestNetwork before the manager is built. tearDown cancels the scope, empties the failure map and
 * resets NetworkMonitor.activeNetwork, since the map and the network outlive a single test.
 */
package app.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import app.offline2.OfflineMapItem;
import app.settings3.SettingsRepository;
import app.ui.NetworkMonitor;

import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGeoModel;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreMap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreSpatialReference;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.fieldmaps.TestNetwork;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Auto sync of an offline map area (automatic): once the user's auto-sync switch is on, the
 * map's AutoSyncManager syncs the area each time its timer comes round (every 15 minutes), which
 * first clears the area's last recorded sync failure.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class,
        shadows = {ShadowCoreMap.class, ShadowCoreGeoModel.class, ShadowCoreVector.class, ShadowCoreSpatialReference.class})
public class AutoSyncManagerTest {
    private Application app;
    private CoroutineScope scope;
    private SettingsRepository settings;
    // Each date passed to the manager's last callback is added here; the timed test expects
    // exactly one entry.
    private final List<Date> reported = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // On the main dispatcher, coroutines launched in this scope run only when the test idles
        // the Robolectric main looper.
        scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        // The file is cleared with commit, which writes at once, so the repository built next
        // never reads switch values left by an earlier test.
        app.getSharedPreferences("auto-sync-test", Context.MODE_PRIVATE).edit().clear().commit();
        settings = new SettingsRepository(app, app.getSharedPreferences("auto-sync-test", Context.MODE_PRIVATE), scope);
    }

    /** The area's map with auto sync off, and a failure recorded by an earlier sync. */
    private void openAreaWithFailedSync() {
        // With the switch off at opening, the manager does not sync right away, unlike the test
        // where the switch is already on.
        settings.setAutoSyncEnabled(false);
        // The manager is built only for what it starts; its return value is dropped.
        manager(new OfflineMapItem("Area", "area-1", null, "pkg", null, null));
        // Queued start-up work runs before the failure is planted, so nothing done at opening can
        // clear it.
        shadowOf(Looper.getMainLooper()).idle();
        // Keyed by the id given to OfflineMapItem; the value pairs an empty set with a
        // one-exception description.
        failures().put("area-1", new Pair<>(Collections.emptySet(), new SyncErrorDescription.ExceptionListDescription(Collections.singletonList(new Exception("Service unavailable")))));
    }

    @After
    public void tearDown() {
        // Cancelling stops coroutines launched in the scope, so a pending timer cannot fire during
        // a later test.
        CoroutineScopeKt.cancel(scope, null);
        failures().clear();
        NetworkMonitor.activeNetwork = null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Pair<Set<String>, SyncErrorDescription>> failures() {
        // The Kotlin internal property's getter carries the module suffix in its name; tests read,
        // fill and clear this live map directly.
        return OfflineDataManager.INSTANCE.getItemFailures$field_data_app();
    }

    private AutoSyncManager manager(OfflineMapItem area) {
        // The cellular lambda reads the setting each time it is called, so the manager sees its
        // current value rather than one fixed at construction.
        return new AutoSyncManager(app, false, area, scope, new ArcGISMap(), settings.isAutoSyncEnabled,
                () -> (Boolean) settings.syncOnCellularState.getValue(), null, date -> {
                    reported.add(date);
                    // A Kotlin function type returning Unit needs Unit.INSTANCE returned from
                    // Java.
                    return Unit.INSTANCE;
                });
    }

    @Test
    public void switchedOnAutoSyncSyncsTheAreaWhenItsTimerComesRound() {
        TestNetwork.connectWifi(app);
        openAreaWithFailedSync();

        settings.setAutoSyncEnabled(true);
        // Fourteen of the fifteen minutes pass, so the first tick is still one minute away.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(14));
        assertTrue("no sync before the timer comes round", failures().containsKey("area-1"));

        // The fifteenth minute lets the tick run: the failure is cleared and one date is reported.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertFalse("the timed sync clears the last failure", failures().containsKey("area-1"));
        assertEquals(1, reported.size());
    }

    @Test
    public void anAreaNeverSyncedIsSyncedWhenItsMapOpensWithAutoSyncOn() {
        TestNetwork.connectWifi(app);
        // Planted before any manager exists, so only a sync at opening can remove it.
        failures().put("area-2", new Pair<>(Collections.emptySet(), new SyncErrorDescription.ExceptionListDescription(Collections.singletonList(new Exception("Service unavailable")))));

        settings.setAutoSyncEnabled(true);
        manager(new OfflineMapItem("Area 2", "area-2", null, "pkg", null, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(failures().containsKey("area-2"));
    }

    @Test
    public void offWifiTheTimerDoesNotSyncUnlessCellularSyncIsAllowed() {
        // The cellular-sync setting keeps whatever value the cleared preferences give it.
        TestNetwork.connect(app, NetworkCapabilities.TRANSPORT_CELLULAR, ConnectivityManager.TYPE_MOBILE);
        openAreaWithFailedSync();

        settings.setAutoSyncEnabled(true);
        // A full fifteen minutes is enough for the tick on wifi, yet over cellular the failure
        // stays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        assertTrue("no sync over cellular data", failures().containsKey("area-1"));
    }
}
