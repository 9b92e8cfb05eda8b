/*
 * Checks the detail screen for a simulated IPS receiver. A receiver named "Indoor test" is stored
 * in the signed-in user's settings. The activity-scoped DeviceSettingsViewModel then selects that
 * receiver by the same name before the fragment is added. The test checks the toolbar title and
 * the row count, taps the Remove menu item, and confirms no stored device keeps that name.
 */
package com.esri.fieldmaps.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.account.UserService;
import app.profile.DeviceSettingsViewModel;
import app.profile.ResultState;
import app.settings3.SettingsRepository;

import com.esri.agsutilities.locationsettings.GpsDevice;
import com.esri.agsutilities.locationsettings.SimulatedIpsDevice;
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

/** A stored simulated IPS receiver opened from the providers list: its details show its name, and Remove deletes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowCoreSpatialReference.class)
public class SimulatedIpsDeviceDetailFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Coroutines in this unconfined scope start on the calling thread; tearDown cancels the scope
     * after each test.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());

    @After
    public void tearDown() {
        UserService.publishUser(null);
        CoroutineScopeKt.cancel(scope, null);
    }

    @Test
    public void openedForAStoredReceiverShowsItAndRemoveDeletesIt() {
        // ProfileScreens.signIn returns the signed-in user's settings, which the test both writes
        // to and reads back from.
        SettingsRepository settings = ProfileScreens.signIn(app, scope);
        // The name given here is the only link to the NamedState set below, so both strings must
        // match.
        settings.addGpsDevice(new SimulatedIpsDevice("Indoor test", 0f, false, "34.05N, 117.19W", 0, 5.0, 2, 4));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.Theme_FieldMaps);
        // The providers list hands the device over by name.
        new ViewModelProvider(activity).get(DeviceSettingsViewModel.class).listener = new ResultState.NamedState("Indoor test");
        // The listener was set before this commitNow, which runs the fragment's creation
        // synchronously, so the selection is already in place when the fragment's lifecycle runs.
        SimulatedIpsDeviceDetailFragment fragment = new SimulatedIpsDeviceDetailFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Attaches the navigation helper to the fragment's view, so navigation calls made by the
        // screen have a controller to reach.
        ProfileScreens.navigation(activity, fragment.requireView());
        shadowOf(Looper.getMainLooper()).idle();

        Toolbar toolbar = fragment.requireView().findViewById(R.id.profileToolbar);
        assertEquals("Indoor test", toolbar.getTitle());
        // The count of detail rows is fixed at six; changing the rows a simulated IPS device shows
        // changes this number.
        assertEquals(6, fragment.getViewModel().getRowsView().getValue().size());

        // performIdentifierAction runs the menu item's handler as a tap on it would; the looper
        // drain after it lets posted work finish.
        toolbar.getMenu().performIdentifierAction(R.id.remove, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The loop passes on an empty list as well, so it only proves that no device with that
        // name remains.
        for (GpsDevice device : settings.getGpsDevicesState().getValue()) {
            assertFalse("Indoor test".equals(device.getName()));
        }
    }
}
