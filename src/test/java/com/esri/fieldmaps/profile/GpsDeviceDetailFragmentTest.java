/*
 * Drives the device-detail fragment for a newly picked Bluetooth receiver inside a bare
 * FragmentActivity under Robolectric. Each test first signs a user in through
 * ProfileScreens.signIn, which returns that user's SettingsRepository. It then puts the receiver
 * in the activity-scoped DeviceSettingsViewModel, adds the fragment with the add-device action's
 * arguments and attaches a NavController whose navigators only record destinations. Save is fired
 * through the toolbar menu, and afterwards the repository's GPS device list is searched for the
 * receiver. The main looper is idled after each step so that work posted to it has run before
 * anything is checked.
 */
package com.esri.fieldmaps.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.account.UserService;
import app.databinding2.SearchToolbarBinding;
import app.profile.DeviceSettingsViewModel;
import app.profile.ProfileDirections;
import app.settings3.SettingsRepository;
import app.ui.PermissionHelper;

import com.esri.agsutilities.locationsettings.BluetoothGpsDevice;
import com.esri.agsutilities.locationsettings.GpsDevice;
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

/** A new Bluetooth receiver picked on the add-device screen: its antenna height is typed and Save stores it as the active receiver. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowCoreSpatialReference.class)
public class GpsDeviceDetailFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Unconfined dispatcher: coroutines launched in this scope start at once on the calling
     * thread, so the signed-in user's work runs inside the test's own calls.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
    private SearchToolbarBinding binding;

    @After
    public void tearDown() {
        // The user is published through a static service, so it is cleared here or the next test
        // would start signed in; cancelling the scope then stops any coroutine still running in
        // it.
        UserService.publishUser(null);
        CoroutineScopeKt.cancel(scope, null);
    }

    @Test
    public void newReceiverIsSavedWithItsAntennaHeightAsTheActiveOne() {
        SettingsRepository settings = ProfileScreens.signIn(app, scope);
        // Granted before the activity and fragment exist, so permission checks made while the
        // fragment starts see Bluetooth as allowed.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.Theme_FieldMaps);
        // PermissionHelper is a singleton; its activity supplier is pointed at this activity so it
        // resolves the test's screen whenever it needs one.
        PermissionHelper.INSTANCE.setRequireActivity(() -> activity);
        // The add-device screen hands the picked receiver over as a new device.
        new ViewModelProvider(activity).get(DeviceSettingsViewModel.class).device = new BluetoothGpsDevice("Rover R2", 0f, false, "00:11:22:33:44:55");
        GpsDeviceDetailFragment fragment = new GpsDeviceDetailFragment();
        // The bundle the add-device action builds with its flag set to true, which is the same set
        // of arguments navigation would hand over.
        fragment.setArguments(new ProfileDirections.ActionAddGpsDeviceToLocationProviderDetail(true).getArguments());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        binding = androidx.databinding.DataBindingUtil.getBinding(fragment.requireView());
        // Navigation from the fragment, such as leaving after Save, is recorded by destination id
        // instead of creating screens.
        ProfileScreens.navigation(activity, fragment.requireView());
        shadowOf(Looper.getMainLooper()).idle();

        Toolbar toolbar = binding.toolbar;
        assertEquals("Rover R2", toolbar.getTitle());
        // The typed text "1.8" must come back as the float 1.8f on the stored device.
        binding.searchInput.setText("1.8");
        shadowOf(Looper.getMainLooper()).idle();
        // Runs the Save item's handler as a tap would; the idle after it lets posted saving work
        // finish before the repository is read.
        toolbar.getMenu().performIdentifierAction(R.id.save_location_provider, 0);
        shadowOf(Looper.getMainLooper()).idle();

        GpsDevice stored = null;
        // If several stored devices carry this name, the last one in the list is the one checked.
        for (GpsDevice device : settings.getGpsDevicesState().getValue()) {
            if ("Rover R2".equals(device.getName())) {
                stored = device;
            }
        }
        // A delta of 0 demands exactly the float parsed from the typed text.
        assertEquals(1.8f, stored.getAntennaHeight(), 0f);
        assertTrue(stored.isActive());
    }

    @Test
    public void aBondedReceiverThatGivesNoNameIsSaved() {
        SettingsRepository settings = ProfileScreens.signIn(app, scope);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT);
        // the receiver is paired with the device, which doesn't know its name
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The shadow adapter now reports one bonded device at the receiver's address, and no name
        // is set on that device.
        shadowOf(adapter).setBondedDevices(java.util.Collections.singleton(adapter.getRemoteDevice("00:11:22:33:44:55")));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.Theme_FieldMaps);
        PermissionHelper.INSTANCE.setRequireActivity(() -> activity);
        new ViewModelProvider(activity).get(DeviceSettingsViewModel.class).device = new BluetoothGpsDevice("Rover R2", 0f, false, "00:11:22:33:44:55");
        GpsDeviceDetailFragment fragment = new GpsDeviceDetailFragment();
        fragment.setArguments(new ProfileDirections.ActionAddGpsDeviceToLocationProviderDetail(true).getArguments());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        binding = androidx.databinding.DataBindingUtil.getBinding(fragment.requireView());
        ProfileScreens.navigation(activity, fragment.requireView());
        shadowOf(Looper.getMainLooper()).idle();

        // performIdentifierAction returns true only when the item is found and its action is
        // performed, so this also proves Save is in the menu.
        assertTrue(binding.toolbar.getMenu().performIdentifierAction(R.id.save_location_provider, 0));
        shadowOf(Looper.getMainLooper()).idle();

        boolean stored = false;
        for (GpsDevice device : settings.getGpsDevicesState().getValue()) {
            // Matched by address rather than name, and OR-ed so that one matching entry anywhere
            // in the list is enough.
            stored |= device instanceof BluetoothGpsDevice && "00:11:22:33:44:55".equals(((BluetoothGpsDevice) device).address);
        }
        assertTrue(stored);
    }
}
