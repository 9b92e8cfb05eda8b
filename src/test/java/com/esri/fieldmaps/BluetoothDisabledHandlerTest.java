/*
 * Robolectric tests for the map screen's prompts about a Bluetooth GNSS receiver. Each test opens
 * a map package as a guest whose settings list one Bluetooth device, then sets a Bluetooth
 * provider for that device's address on the app-wide location provider manager. The provider's
 * start result is what raises the prompts, and the tests poll the looper until a prompt fragment
 * appears. The cases are: the adapter is off and then turned on, the prompt's Settings button is
 * pressed, and the Bluetooth permissions are refused. tearDown resets the shared manager's
 * provider and start result, closes the map and signs out, because the manager outlives each test.
 */
package com.esri.fieldmaps;

import static com.esri.fieldmaps.MapScreenSetup.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.account.UserService;
import app.location2.BluetoothLocationProvider;
import app.location2.GnssServices;
import app.location2.LocationProvider;
import app.location2.LocationProviderManager;
import app.ui.PermissionHelper;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreElement;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import app.offline2.CachedItem;
import app.picker.YesNoPromptDialogFragment;

import com.esri.agsutilities.locationsettings.BluetoothGpsDevice;

import java.lang.reflect.Field;
import java.util.List;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The map screen's Bluetooth prompts for the location provider: the active receiver is a Bluetooth
 * one while Bluetooth is off (the prompt shows, and closes itself once Bluetooth is on), or while
 * its Bluetooth permission (nearby devices) is refused; the prompt's Settings button opens the
 * Bluetooth settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCoreVector.class, ShadowCoreElement.class, ShadowCoreGraphic.class, ShadowCorePopupDefinition.class})
public class BluetoothDisabledHandlerTest {
    // The map package each test opens; tearDown closes it and signs out.
    private final CachedItem map = new CachedItem(null, "Hydrant survey", "mmpk-bt-1", 0L, null, null, null, java.util.Calendar.getInstance(), 0xfd);

    @After
    public void tearDown() throws Exception {
        // the location provider manager is the app's one: its provider and last start result go back to none
        LocationProviderManager manager = GnssServices.getAuthSession();
        manager.setLocationProvider(null);
        // startResult is a private state flow, reached by reflection and set back to Unsupported,
        // so a later test does not start out seeing this test's last result.
        Field startResult = LocationProviderManager.class.getDeclaredField("startResult");
        startResult.setAccessible(true);
        ((MutableStateFlow<Object>) startResult.get(manager)).setValue(LocationProvider.StartResult.Unsupported.instance);
        MapScreenSetup.closeAndSignOut(map);
    }

    /** A guest user whose active location provider is a Bluetooth receiver opens a map package from the maps list. */
    private MainFragment openTheMapScreenWithABluetoothReceiver() throws Exception {
        MapScreenSetup.startWithAGuestUser();
        // The device's address matches the one the provider is built from in
        // startTheBluetoothReceiver, so the receiver in the settings and the running provider are
        // the same device.
        UserService.INSTANCE.getCurrentUser().getUserSettings().getGpsDevicesState()
                .setValue(List.of(new BluetoothGpsDevice("GNSS receiver", 0f, true, "00:11:22:33:44:55")));
        return MapScreenSetup.launchToTheMapsList().openOnTheMapScreen(map);
    }

    /** The location provider manager starts the receiver's Bluetooth provider (its start result raises the prompts). */
    private static void startTheBluetoothReceiver() {
        // Setting a provider on the manager starts it; the remote device comes from the shadowed
        // default adapter, and the provider gets its own scope on the default dispatcher.
        GnssServices.getAuthSession().setLocationProvider(new BluetoothLocationProvider(
                BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault())));
    }

    // Returns the first prompt dialog fragment among the map screen's child fragments, or null
    // when none is showing.
    private static YesNoPromptDialogFragment shownPrompt(MainFragment screen) {
        for (Fragment fragment : screen.getChildFragmentManager().getFragments()) {
            if (fragment instanceof YesNoPromptDialogFragment) return (YesNoPromptDialogFragment) fragment;
        }
        return null;
    }

    @Test
    public void aBluetoothReceiverWithBluetoothOffShowsThePromptUntilBluetoothIsOn() throws Exception {
        // Both Bluetooth permissions are granted, so the adapter being off is the only cause left
        // for a prompt.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT);
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);

        MainFragment screen = openTheMapScreenWithABluetoothReceiver();
        startTheBluetoothReceiver();
        // Waits at most 100 rounds of idle(1) for the prompt; the assertion below then fails if it
        // never appeared.
        for (int i = 0; i < 100 && shownPrompt(screen) == null; i++) {
            idle(1);
        }
        assertNotNull(shownPrompt(screen));
        // bluetoothDialog holds the Bluetooth-off prompt; its title tells it apart from the nearby
        // devices prompt.
        assertEquals(screen.getString(R.string.bluetooth_disabled_title), screen.bluetoothDialog.title);
        // While the prompt is up, the screen's location helper must be registered, so it can
        // notice Bluetooth coming back on.
        assertTrue(screen.getLocationHelper().registered);

        // Bluetooth is switched on: the prompt closes by itself and the screen stops listening
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The shadow's enabled flag and the state-change broadcast with STATE_ON together mirror
        // the system switching Bluetooth on.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        for (int i = 0; i < 100 && screen.bluetoothDialog != null; i++) {
            idle(1);
        }
        assertNull(screen.bluetoothDialog);
        assertFalse(screen.getLocationHelper().registered);
        // Extra idling lets the dismissal transaction finish, so the fragment is gone from the
        // manager and not just flagged.
        idle(5);
        assertNull(shownPrompt(screen));
    }

    @Test
    public void theBluetoothPromptsSettingsButtonOpensTheBluetoothSettingsAndStopsListening() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT);
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);

        MainFragment screen = openTheMapScreenWithABluetoothReceiver();
        startTheBluetoothReceiver();
        for (int i = 0; i < 100 && shownPrompt(screen) == null; i++) {
            idle(1);
        }
        AlertDialog dialog = (AlertDialog) shownPrompt(screen).getDialog();
        assertNotNull(dialog);
        // The positive button is the prompt's Settings button.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(5);

        Intent settings = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(settings);
        // This action string is the one Android's Settings.ACTION_BLUETOOTH_SETTINGS names.
        assertEquals("android.settings.BLUETOOTH_SETTINGS", settings.getAction());
        assertNull(screen.bluetoothDialog);
        assertFalse(screen.getLocationHelper().registered);
    }

    @Test
    public void aBluetoothReceiverWithoutItsBluetoothPermissionShowsTheNearbyDevicesPrompt() throws Exception {
        // The adapter is on but neither Bluetooth permission is granted, so the missing permission
        // is the only cause of a prompt.
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);

        MainFragment screen = openTheMapScreenWithABluetoothReceiver();
        startTheBluetoothReceiver();
        // the provider asks for its Bluetooth permission: refused
        for (int i = 0; i < 100 && !PermissionHelper.INSTANCE.getPendingRequests().containsKey(39); i++) {
            idle(1);
        }
        assertNull(shownPrompt(screen));
        // Both permissions are refused through the activity, the path the system's result would
        // take.
        screen.requireActivity().onRequestPermissionsResult(39, new String[]{Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        for (int i = 0; i < 100 && shownPrompt(screen) == null; i++) {
            idle(1);
        }
        assertNotNull(shownPrompt(screen));
        assertEquals(screen.getString(R.string.nearby_devices_denied_title), shownPrompt(screen).promptInfo.title);
        // not the Bluetooth-off prompt
        assertNull(screen.bluetoothDialog);
        // one prompt for the one refusal, however the provider's state goes on to change
        GnssServices.getAuthSession().getLocationProvider().stop();
        idle(5);
        long prompts = screen.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof YesNoPromptDialogFragment).count();
        assertEquals(1, prompts);
    }
}
