package app.browse;

import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.TestTracking;
import com.esri.fieldmaps.TestWorkManager;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.account.UserService;
import com.esri.account.User;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreSpatialReference;
import com.esri.browse.MapListFragment;
import com.esri.tracks.TrackingManager;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * The maps list as the tracking manager's alert host (the screen that tells the user when location
 * sharing is paused): a list shown before the user's manager exists waits for it, and the list
 * leaves that place when it is destroyed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowCoreSpatialReference.class)
public class TrackingAlertUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
    private CoroutineScope managerScope;

    @After
    public void tearDown() throws ReflectiveOperationException {
        TestTracking.end(scope, managerScope);
    }

    @Test
    public void theListBecomesTheAlertHostOnceTheUsersTrackingManagerIsMadeAndLeavesItWhenDestroyed() throws ReflectiveOperationException {
        TestWorkManager.initializeOnOwnThreads(app);
        UserService.publishUser(null);
        MapListFragment fragment = MapScreenSetup.showTheMapsList(MapScreenSetup.themedActivity());
        FragmentManager fragments = fragment.getParentFragmentManager();

        User user = MapScreenSetup.signedInUser(app, "alert-host-test", scope);
        UserService.publishUser(user);
        // the list's view made again while the user is signed in, before the user's tracking manager exists
        fragments.beginTransaction().detach(fragment).commitNow();
        fragments.beginTransaction().attach(fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // the manager as initializeUser makes it, then the user's update signal
        managerScope = CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
        TrackingManager manager = TestTracking.manager(app, user, managerScope);
        user.trackingManager = manager;
        user.getEventChannel().tryEmit(kotlin.Unit.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(fragment, manager.alertHost);

        fragments.beginTransaction().remove(fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(manager.alertHost);
    }
}
