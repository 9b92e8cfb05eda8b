/*
 * Checks that the profile screen's toolbar counts taps through ProfileViewModel: after two taps no
 * about event is set, and after the third one is. A signed-in user is published before the view
 * model is created. Each round of clicks is followed by a main-looper drain, so posted work has
 * run before the event is read. tearDown clears the published user and cancels the scope so
 * nothing carries over to the next test.
 */
package app.databinding2;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import app.account.UserService;
import app.profile.ProfileViewModel;

import com.esri.account.User;
import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.R;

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

import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreSpatialReference;

/** The profile screen's toolbar: three taps in a row open the about screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowCoreSpatialReference.class)
public class SettingListBindingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Unconfined, so coroutines begun during user setup run at once on the test thread.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());

    @After
    public void tearDown() {
        UserService.publishUser(null);
        CoroutineScopeKt.cancel(scope, null);
    }

    @Test
    public void thirdToolbarTapAsksForTheAboutScreen() throws ReflectiveOperationException {
        User user = MapScreenSetup.signedInUser(app, "profile-toolbar-test", scope);
        UserService.publishUser(user);
        // Created after publishUser, so the view model is built with the signed-in user already
        // published.
        ProfileViewModel viewModel = new ProfileViewModel(app);

        app.setTheme(R.style.Theme_FieldMaps);
        View root = LayoutInflater.from(app).inflate(R.layout.profile_fragment, null, false);
        SettingListBinding binding = new SettingListBinding(null, root);
        binding.setVariable(5, viewModel);
        binding.executePendingBindings();

        binding.toolbar.performClick();
        binding.toolbar.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Two taps are not enough, so the event is still unset.
        assertNull(viewModel.getAboutEvent().getValue());

        binding.toolbar.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(viewModel.getAboutEvent().getValue());
    }
}
