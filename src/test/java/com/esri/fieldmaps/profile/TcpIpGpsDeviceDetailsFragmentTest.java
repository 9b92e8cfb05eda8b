/*
 * Covers the details form for a new TCP/IP receiver. The @Before method signs a user in and embeds
 * the dialog fragment in the activity's content view as a plain fragment. The test types a host,
 * saves, and sees a port error with the device list unchanged. It then types a port, saves again,
 * and finds the new device, with the host, port and name it was given, at the end of the list. The
 * two helpers pair each change with a main-looper drain, so observers and menu handlers have run
 * before anything is asserted.
 */
package com.esri.fieldmaps.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.account.UserService;
import app.databinding2.AccountEditBinding;
import app.settings3.SettingsRepository;

import com.esri.agsutilities.locationsettings.GpsDevice;
import com.esri.agsutilities.locationsettings.TcpIpGpsDevice;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreSpatialReference;
import com.esri.fieldmaps.R;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A new TCP/IP receiver's details: Save keeps it from the user's receivers until its port is given, then stores it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowCoreSpatialReference.class)
public class TcpIpGpsDeviceDetailsFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
    /**
     * Set in show() before each test: the settings under test, the fragment, and its data binding.
     */
    private SettingsRepository settings;
    private TcpIpGpsDeviceDetailsFragment fragment;
    private AccountEditBinding binding;

    @Before
    public void show() {
        settings = ProfileScreens.signIn(app, scope);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.Theme_FieldMaps);
        fragment = new TcpIpGpsDeviceDetailsFragment();
        // With dialog mode off, the fragment is added as an ordinary fragment into
        // android.R.id.content instead of opening its own window, so its view sits in the
        // activity's layout.
        fragment.setShowsDialog(false);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The binding is read only after commitNow, since the view exists only once the fragment
        // has been attached.
        binding = androidx.databinding.DataBindingUtil.getBinding(fragment.requireView());
        ProfileScreens.navigation(activity, fragment.requireView());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        UserService.publishUser(null);
        CoroutineScopeKt.cancel(scope, null);
    }

    /**
     * Text watchers and LiveData updates set off by setText may post to the main looper, so the
     * helper drains it before returning.
     */
    private void type(EditText field, String text) {
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Triggers the toolbar's save menu item as a tap would, then drains the looper so the save
     * handler's posted work completes.
     */
    private void save() {
        binding.toolbar.getMenu().performIdentifierAction(R.id.save_location_provider, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void saveWaitsForThePortThenStoresTheReceiver() {
        // The binding names its fields after another layout: emailInput holds the host, notesInput the port.
        int before = settings.getGpsDevicesState().getValue().size();
        type(binding.emailInput, "192.168.0.20");
        save();
        // With a host but no port, save raises the port error and leaves the list unchanged, which
        // the next line checks.
        assertTrue(fragment.getViewModel().getPortError().getValue());
        assertEquals(before, settings.getGpsDevicesState().getValue().size());
        // The antenna height (its default) is valid: the port field shows, the antenna height's error line (labelText) doesn't.
        assertEquals(View.VISIBLE, binding.notesInput.getVisibility());
        assertEquals(View.INVISIBLE, binding.labelText.getVisibility());

        type(binding.notesInput, "5017");
        save();
        List<GpsDevice> devices = settings.getGpsDevicesState().getValue();
        assertEquals(before + 1, devices.size());
        // The cast and the last-index read rely on save appending the new receiver at the end of
        // the list.
        TcpIpGpsDevice stored = (TcpIpGpsDevice) devices.get(devices.size() - 1);
        assertEquals("192.168.0.20", stored.host);
        // The port typed as text "5017" is stored as the int 5017.
        assertEquals(5017, stored.port);
        assertEquals(fragment.getViewModel().getName().getValue(), stored.name);
    }
}
