/*
 * Checks the two-way string rows of a simulated GPS device: the bound ProviderViewModel shows one
 * device field in a text input and writes what the user types back into that same device object.
 * bind inflates the string-item layout, sets the view model as variable 2 with a MainScope, runs
 * the pending bindings and then drains the main looper, so work posted by the view model has run
 * before any assertion. Each typed change is followed by another drain before the device is read,
 * and cancel ends the scope after each test.
 */
package app.databinding2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import app.profile.ProfileField;
import app.profile.ProviderViewModel;

import com.esri.agsutilities.locationsettings.SimulatedGpsDevice;
import com.esri.arcgisruntime.location.NmeaAccuracyType;
import com.esri.arcgisruntime.location.NmeaFixType;
import com.esri.fieldmaps.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The name and location rows of a simulated GPS device: typed text is written to the device. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationProviderFormBindingTest {
    private CoroutineScope scope;
    /**
     * This is an instance field, so JUnit's new instance for each test gives each test an
     * unchanged device whose name and location are then read after typing.
     */
    private final SimulatedGpsDevice device = new SimulatedGpsDevice("Sim", 0f, false, "34.0N, 117.0W", 1, 0.0, 0.0, 0.0, 0.0, 0.0,
            0f, 0f, 0f, (short) 9, (short) 5, 0f, 0, 0f, NmeaFixType.STANDARD, NmeaAccuracyType.UNKNOWN);

    private LocationProviderFormBinding bind(ProfileField field) {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(R.style.Theme_FieldMaps);
        View root = LayoutInflater.from(app).inflate(R.layout.simulated_gps_device_string_item, null, false);
        LocationProviderFormBinding binding = new LocationProviderFormBinding(null, root);
        // Kept in a field so cancel can end it. MainScope dispatches on the main looper, which is
        // why the looper is drained below.
        scope = CoroutineScopeKt.MainScope();
        binding.setVariable(2, new ProviderViewModel(scope, app, field, device));
        binding.executePendingBindings();
        shadowOf(Looper.getMainLooper()).idle();
        return binding;
    }

    @After
    public void cancel() {
        if (scope != null) {
            CoroutineScopeKt.cancel(scope, null);
        }
    }

    @Test
    public void nameRowShowsTheNameAndStoresTheTrimmedTypedName() {
        LocationProviderFormBinding binding = bind(ProfileField.Name);
        TextInputEditText input = (TextInputEditText) binding.editText;
        assertEquals("Sim", input.getText().toString());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.location_provider_detail_simulated_name_label),
                String.valueOf(((TextInputLayout) binding.inputLayout).getHint()));

        // Leading and trailing spaces are expected to be trimmed before storing, so "  Rover 2 "
        // becomes "Rover 2".
        input.setText("  Rover 2 ");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Rover 2", device.name);
    }

    @Test
    public void clearedLocationIsStoredAsEmpty() {
        LocationProviderFormBinding binding = bind(ProfileField.Location);
        TextInputEditText input = (TextInputEditText) binding.editText;
        assertEquals("34.0N, 117.0W", input.getText().toString());

        // Text of only spaces trims to nothing, so the stored location is expected to be the empty
        // string.
        input.setText("   ");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("", device.location);
    }
}
