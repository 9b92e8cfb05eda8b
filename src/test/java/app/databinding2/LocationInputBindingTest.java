/*
 * Binds a LocationProviderInputViewModel for the SatsInUse field of a SimulatedGpsDevice into a
 * whole-number input row and checks both directions. The row first shows the device's
 * satellitesInUse, and text typed into the input is written back to the device as an integer once
 * the main looper runs, with text that is not a number stored as 0.
 */
package app.databinding2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import app.profile.LocationProviderInputViewModel;
import app.profile.ProfileField;

import com.esri.agsutilities.locationsettings.SimulatedGpsDevice;
import com.esri.arcgisruntime.location.NmeaAccuracyType;
import com.esri.arcgisruntime.location.NmeaFixType;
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

/** A whole-number row of a simulated GPS device: typing into the row writes the device field it shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationInputBindingTest {
    /**
     * Kept so that the teardown can cancel the coroutines the view model started in it.
     */
    private CoroutineScope scope;
    private SimulatedGpsDevice device;
    private LocationInputBinding binding;

    @Before
    public void bind() {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(R.style.Theme_FieldMaps);
        View root = LayoutInflater.from(app).inflate(R.layout.simulated_gps_device_int_item, null, false);
        binding = new LocationInputBinding(null, root);
        device = new SimulatedGpsDevice("Sim", 0f, false, "34.0N, 117.0W", 1, 0.0, 0.0, 0.0, 0.0, 0.0,
                0f, 0f, 0f, (short) 9, (short) 5, 0f, 0, 0f, NmeaFixType.STANDARD, NmeaAccuracyType.UNKNOWN);
        // MainScope runs on the main looper, which is why each step that waits for the view model
        // idles that looper.
        scope = CoroutineScopeKt.MainScope();
        binding.setVariable(2, new LocationProviderInputViewModel(scope, app, ProfileField.SatsInUse, false, device));
        binding.executePendingBindings();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void cancel() {
        if (scope != null) {
            CoroutineScopeKt.cancel(scope, null);
        }
    }

    @Test
    public void rowShowsTheFieldAndTypedNumberIsStored() {
        TextInputEditText input = (TextInputEditText) binding.inputView;
        // The row shows the device's current value, 5, before anything is typed.
        assertEquals("5", input.getText().toString());

        input.setText("7");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(7, device.satellitesInUse);
    }

    @Test
    public void unparsableTextStoresZero() {
        ((TextInputEditText) binding.inputView).setText("x");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, device.satellitesInUse);
    }
}
