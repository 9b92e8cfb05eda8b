/*
 * Checks that the upload row's progress indicator on the location sharing settings screen follows
 * the tracking manager's sharing state. The test signs a user in, gives it a tracking manager on
 * its own scope, publishes the user through UserService, and then binds the settings screen. It
 * flips the manager's sharing value to true, draining the main looper and flushing the bindings
 * after each step. tearDown passes both scopes to TestTracking.end so the manager's work stops
 * after the test.
 */
package app.databinding2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import app.account.UserService;
import app.profile.TrackingSettingsViewModel;
import com.esri.account.User;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreSpatialReference;
import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.R;
import com.esri.fieldmaps.TestTracking;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The location sharing and alerts settings screen's upload row: its progress while the tracks upload. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowCoreSpatialReference.class)
public class TrackingSettingsBindingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
    /**
     * Set inside the test, so it is still null in tearDown if the test fails before the manager is
     * created.
     */
    private CoroutineScope managerScope;

    @After
    public void tearDown() throws ReflectiveOperationException {
        TestTracking.end(scope, managerScope);
    }

    @Test
    public void theProgressShowsWhileTheUploaderIsBusy() throws ReflectiveOperationException {
        User user = MapScreenSetup.signedInUser(app, "tracking-settings-test", scope);
        // the manager as initializeUser makes it
        managerScope = CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
        user.trackingManager = TestTracking.manager(app, user, managerScope);
        // The user is published before the view model is built, because the view model receives
        // only the application.
        UserService.publishUser(user);

        app.setTheme(R.style.Theme_FieldMaps);
        TrackingSettingsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(app), R.layout.location_sharing_and_alerts_fragment, null, false);
        binding.setViewModel(new TrackingSettingsViewModel(app));
        binding.setLifecycleOwner(MapScreenSetup.resumedOwner());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        binding.executePendingBindings();
        // Before sharing starts the progress indicator is gone.
        assertEquals(View.GONE, binding.loadingProgress.getVisibility());

        // the uploader busy (UploadService.isBusy, which the manager's streaming state follows)
        user.trackingManager._sharing.setValue(true);
        // The change is drained and flushed the same way as the first binding, so the second
        // assertion reads the updated visibility.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.loadingProgress.getVisibility());
    }
}
