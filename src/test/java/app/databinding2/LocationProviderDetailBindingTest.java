/*
 * Binds the simulated GPS device's float-row layout to a SimulatedGpsDeviceFloatItem and checks
 * the text the row shows. Each test builds the item from a ProfileField, a flag and a device whose
 * geoid separation is the only value that varies. It then inflates the layout, sets the item as
 * binding variable 2 and runs the pending bindings at once, so the hint, helper text and edit text
 * can be read as soon as bind returns. setUp first gives every test the app theme and a coroutine
 * scope, because an item can't be built without a scope and the views can't be inflated without
 * the theme.
 */
package app.databinding2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import app.profile.ProfileField;
import app.profile.SimulatedGpsDeviceFloatItem;

import com.esri.agsutilities.locationsettings.SimulatedGpsDevice;
import com.esri.arcgisruntime.location.NmeaAccuracyType;
import com.esri.arcgisruntime.location.NmeaFixType;
import com.esri.fieldmaps.R;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A simulated GPS device's number rows (location provider settings): label, helper and value text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationProviderDetailBindingTest {
    private Application app;
    private CoroutineScope scope;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Material text fields take their styles from the theme, so the theme has to be set before
        // any layout is inflated.
        app.setTheme(R.style.Theme_FieldMaps);
        scope = CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE);
    }

    /**
     * Only the geoid separation varies and every other value is shared, so the altitude row below
     * is expected to show 120.0 for any device built here.
     */
    private SimulatedGpsDevice device(float geoidSeparation) {
        return new SimulatedGpsDevice("Sim", 1.5f, true, "", 0, 120.0, 2.0, 3.0, 0.0, 0.0,
                1f, 1f, 1f, (short) 8, (short) 6, 0f, 0, geoidSeparation, NmeaFixType.STANDARD, NmeaAccuracyType.GST);
    }

    private LocationProviderDetailBinding bind(SimulatedGpsDeviceFloatItem item) {
        View root = LayoutInflater.from(app).inflate(R.layout.simulated_gps_device_float_item, null, false);
        LocationProviderDetailBinding binding = new LocationProviderDetailBinding(null, root);
        binding.setVariable(2, item);
        // This makes the binding apply the item right away instead of on the next frame, so the
        // tests can assert on the views straight after bind.
        binding.executePendingBindings();
        return binding;
    }

    @Test
    public void geoidSeparationRowShowsItsLabelHelperAndValue() {
        SimulatedGpsDeviceFloatItem item = new SimulatedGpsDeviceFloatItem(scope, app, ProfileField.GeoidSeparation, true, device(12.5f));
        TextInputLayout layout = (TextInputLayout) bind(item).inputLayout;

        assertEquals(app.getString(R.string.location_provider_detail_simulated_geoid_separation_label), String.valueOf(layout.getHint()));
        assertEquals(app.getString(R.string.location_provider_detail_simulated_geoid_helper_text), String.valueOf(layout.getHelperText()));
        assertEquals("12.5", layout.getEditText().getText().toString());
    }

    @Test
    public void unsetGeoidSeparationShowsAnEmptyField() {
        // NaN stands for an unset value here, and the row is expected to leave its text empty
        // rather than show "NaN".
        SimulatedGpsDeviceFloatItem item = new SimulatedGpsDeviceFloatItem(scope, app, ProfileField.GeoidSeparation, true, device(Float.NaN));

        assertEquals("", ((TextInputLayout) bind(item).inputLayout).getEditText().getText().toString());
    }

    @Test
    public void altitudeRowHasNoHelperText() {
        SimulatedGpsDeviceFloatItem item = new SimulatedGpsDeviceFloatItem(scope, app, ProfileField.Altitude, false, device(0f));
        TextInputLayout layout = (TextInputLayout) bind(item).inputLayout;

        assertEquals(app.getString(R.string.location_provider_detail_simulated_altitude_label), String.valueOf(layout.getHint()));
        // The result is null rather than an empty string, because the altitude row sets no helper
        // text at all.
        assertNull(layout.getHelperText());
        assertEquals("120.0", layout.getEditText().getText().toString());
    }
}
