/*
 * Checks two rows of the developer settings screen after signing in and pointing AppSettings at a
 * test preferences file. Clicking the location sharing row must navigate to the location sharing
 * developer settings destination, and clicking the proxy host row (secondLayout) must show a text
 * input dialog as the fragment's only child.
 */
package com.esri.fieldmaps.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.account.UserService;
import app.databinding2.DeveloperSettingsFragmentBinding;
import app.picker.CustomTextAlertDialogFragment;
import app.settings3.AppSettings;

import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreSpatialReference;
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
import org.robolectric.annotation.Config;

/** Developer settings: the location sharing row opens its developer options; the proxy host row asks for the host. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowCoreSpatialReference.class)
public class DeveloperSettingsFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
    /**
     * Set in the test from the fragment's view.
     */
    private DeveloperSettingsFragmentBinding binding;

    @After
    public void tearDown() {
        UserService.publishUser(null);
        CoroutineScopeKt.cancel(scope, null);
    }

    @Test
    public void sharingRowOpensItsOptionsAndProxyHostRowAsksForTheHost() {
        ProfileScreens.signIn(app, scope);
        // The app's own settings, as the application class sets them at start.
        AppSettings.preferences = app.getSharedPreferences("developer-settings-test", Context.MODE_PRIVATE);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.Theme_FieldMaps);
        DeveloperSettingsFragment fragment = new DeveloperSettingsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        binding = androidx.databinding.DataBindingUtil.getBinding(fragment.requireView());
        // The recorder's opened list collects the destination ids the screen navigates to.
        ProfileScreens.Recorder navigation = ProfileScreens.navigation(activity, fragment.requireView());
        shadowOf(Looper.getMainLooper()).idle();

        fragment.requireView().findViewById(R.id.location_sharing_row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Compares the resource entry name of the last opened id, so the check reads as the
        // destination's name rather than a raw id.
        assertEquals("locationSharingDeveloperSettingFragment", activity.getResources().getResourceEntryName(navigation.opened.get(navigation.opened.size() - 1)));

        binding.secondLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one child fragment, so the dialog was added once and nothing else sits beside
        // it.
        assertEquals(1, fragment.getChildFragmentManager().getFragments().size());
        assertTrue(fragment.getChildFragmentManager().getFragments().get(0) instanceof CustomTextAlertDialogFragment);
    }
}
