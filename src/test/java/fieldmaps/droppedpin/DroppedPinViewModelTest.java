/*
 * Binds a DroppedPinViewModel to the dropped_pin_fragment layout and checks the header's title
 * text, title colour and which of its panels is visible. The view model's LiveData fields are set
 * directly and the layout is bound. The highlight and loading flags are then changed and a second,
 * fresh layout is bound to show the other state.
 */
package fieldmaps.droppedpin;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.databinding2.PinTabHeaderBinding;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreSpatialReference;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import resultlist.IdentifySegue;

/**
 * The dropped pin's sheet header (dropped_pin_fragment): the distance to the pin, drawn in the compass colour
 * while the compass leads to the pin, and the tab content giving way to the other panel while the pin loads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowCoreSpatialReference.class, ShadowCoreGraphic.class})
public class DroppedPinViewModelTest {
    private final Application app = RuntimeEnvironment.getApplication();

    // Inflates a new binding on every call, with no parent and no lifecycle owner, then executes
    // pending bindings so the views take the view model's current values at once. Without an owner
    // the binding does not follow later LiveData changes, which is why the test binds again after
    // changing the flags.
    private PinTabHeaderBinding bind(DroppedPinViewModel pin) {
        PinTabHeaderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(app), R.layout.dropped_pin_fragment, null, false);
        binding.setViewModel(pin);
        binding.executePendingBindings();
        return binding;
    }

    @Test
    public void theSheetShowsTheDistanceInTheCompassColourWhileTheCompassLeadsToThePin() throws ReflectiveOperationException {
        // The layout is inflated from the application context, so the theme is set there first for
        // theme attributes used while inflating.
        app.setTheme(R.style.Theme_FieldMaps);
        Point point = new Point(-117.19, 34.05, SpatialReferences.getWgs84());
        DroppedPinViewModel pin = new DroppedPinViewModel(app, point, new Graphic(), MapScreenSetup.allocate(MainViewModel.class), new IdentifySegue()); // (the header reads nothing of the map)
        pin.distanceText.setValue("120 m");
        pin.highlighted.setValue(true);

        PinTabHeaderBinding binding = bind(pin);
        assertEquals("120 m", binding.titleView.getText().toString());
        assertEquals(ContextCompat.getColor(app, R.color.color_compass), binding.titleView.getCurrentTextColor());
        assertEquals(View.VISIBLE, binding.fragmentContainer.getVisibility());

        pin.highlighted.setValue(false);
        // With highlighting off and loading on, the title falls back to the medium-emphasis
        // colour, the tab content is hidden and the panel bound at mboundView4 shows instead.
        pin.loading.setValue(true);
        binding = bind(pin);
        assertEquals(ContextCompat.getColor(app, R.color.color_medium_emphasis), binding.titleView.getCurrentTextColor());
        assertEquals(View.GONE, binding.fragmentContainer.getVisibility());
        assertEquals(View.VISIBLE, binding.mboundView4.getVisibility());
    }
}
