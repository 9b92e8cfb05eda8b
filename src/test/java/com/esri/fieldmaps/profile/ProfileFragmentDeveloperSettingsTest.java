package com.esri.fieldmaps.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.account.UserService;
import app.settings3.AppSettings;
import app.profile.ProfileAdapter;
import app.profile.UserProfileItem;

import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreLinearUnit;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreSpatialReference;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreUnit;
import com.esri.fieldmaps.R;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Developer settings open from the profile screen as the first commit's row tap (UserInfoGroupLambda)
 * says: a signed-in user's row tapped three times in a row; their up arrow and Back return to the profile screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowCoreSpatialReference.class, ShadowCoreLinearUnit.class, ShadowCoreUnit.class})
public class ProfileFragmentDeveloperSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());

    /** The test's activity, destroyed after it (else its profile screen still observes the sign-out requests of later tests). */
    private ActivityController<AppCompatActivity> controller;

    @After
    public void tearDown() {
        controller.destroy();
        UserService.publishUser(null);
        CoroutineScopeKt.cancel(scope, null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the maps list, signs a user in and taps the list's profile item. */
    private ProfileFragment openFromTheMapsList() {
        // the app's settings, as the application sets them at start (developer settings read them)
        AppSettings.preferences = app.getSharedPreferences("profile-developer-settings-test", Context.MODE_PRIVATE);
        controller = Robolectric.buildActivity(AppCompatActivity.class);
        return ProfileScreens.openFromTheMapsList(controller, app, scope);
    }

    @Test
    public void aSignedInUsersRowTappedThreeTimesOpensDeveloperSettings() {
        ProfileFragment profile = openFromTheMapsList();
        RecyclerView list = profile.requireView().findViewById(R.id.setting_list);
        UserProfileItem row = (UserProfileItem) ((ProfileAdapter) list.getAdapter()).getCurrentList().get(0);
        assertFalse(row.isSignedInAsGuest);
        NavController profileGraph = NavHostFragment.findNavController(profile);

        row.onClick.invoke();
        idle();
        row.onClick.invoke();
        idle();
        // two taps: still the profile screen, and the user stays signed in
        assertEquals(R.id.profile_fragment, profileGraph.getCurrentDestination().getId());
        assertTrue(UserService.getCurrentUser() != null);

        row.onClick.invoke();
        idle();
        assertEquals(R.id.developer_settings_fragment, profileGraph.getCurrentDestination().getId());
        DeveloperSettingsFragment settings = (DeveloperSettingsFragment) profile.getParentFragmentManager().getPrimaryNavigationFragment();

        // the toolbar's up arrow goes back to the profile screen
        Toolbar toolbar = settings.requireView().findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        idle();
        assertEquals(R.id.profile_fragment, profileGraph.getCurrentDestination().getId());

        // Back goes back within the profile too, which stays open
        profileGraph.navigate(R.id.developer_settings_fragment);
        idle();
        profile.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals(R.id.profile_fragment, profileGraph.getCurrentDestination().getId());
        assertEquals(R.id.profileContainerFragment, NavHostFragment.findNavController(profile.getParentFragment().getParentFragment()).getCurrentDestination().getId());
    }
}
