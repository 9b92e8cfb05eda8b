/*
 * Checks the two-way binding between an integer row and a simulated IPS device. bind inflates the
 * int-item layout, builds a SimulatedIpsInputItem for the Floor column on a MainScope, applies the
 * bindings and drains the main looper. Each test types into the row, drains the looper again so
 * the write has run, and then reads device.floor. cancel ends the scope after each test.
 */
package app.databinding2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import app.profile.DeviceColumn;
import app.profile.SimulatedIpsInputItem;

import com.esri.agsutilities.locationsettings.SimulatedIpsDevice;
import com.esri.fieldmaps.R;
import com.google.android.material.textfield.TextInputEditText;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A row of a simulated IPS device: typing into the row writes the device field its column shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SimulatedIpsInputBindingTest {
    private CoroutineScope scope;
    private SimulatedIpsDevice device;
    private SimulatedIpsInputBinding binding;

    @Before
    public void bind() {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(R.style.Theme_FieldMaps);
        View root = LayoutInflater.from(app).inflate(R.layout.simulated_ips_device_int_item, null, false);
        binding = new SimulatedIpsInputBinding(null, root);
        // The row is expected to show 5, the floor this device starts with.
        device = new SimulatedIpsDevice("Ips", 0f, false, "34.0N, 117.0W", 1, 10.0, 5, 3);
        scope = CoroutineScopeKt.MainScope();
        // DeviceColumn.Floor selects the device field that this row shows and writes.
        binding.setVariable(2, new SimulatedIpsInputItem(scope, app, DeviceColumn.Floor, true, device));
        binding.executePendingBindings();
        // MainScope dispatches on the main looper, so draining it lets the item's coroutine work
        // run before a test reads or types.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void cancel() {
        if (scope != null) {
            CoroutineScopeKt.cancel(scope, null);
        }
    }

    @Test
    public void rowShowsTheFloorAndTypedFloorIsStored() {
        TextInputEditText input = (TextInputEditText) binding.firstView;
        assertEquals("5", input.getText().toString());

        input.setText("7");
        shadowOf(Looper.getMainLooper()).idle();

        // The typed "7" is parsed and stored as the int 7.
        assertEquals(7, device.floor);
    }

    @Test
    public void unparsableTextStoresZero() {
        ((TextInputEditText) binding.firstView).setText("x");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, device.floor);
    }
}
