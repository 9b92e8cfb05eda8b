/*
 * Inflates the GPX file picker row, binds a GpxSimulatedGpsDeviceViewModel built around a
 * simulated device, and checks the row's text and its click. The text shown is the path of the
 * device's file URI, blank when the device has none, and a click posts the view model itself as an
 * event.
 */
package app.databinding2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.profile.GpxSimulatedGpsDeviceViewModel;

import com.esri.agsutilities.locationsettings.GpxSimulatedGpsDevice;
import com.esri.fieldmaps.R;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The simulated GPX receiver's file row (location provider settings): the file it shows and its tap. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GpxFileBindingTest {

    /**
     * Each call inflates a new row, so every test gets its own binding with no state left from
     * another test.
     */
    private GpxFileBinding bind(GpxSimulatedGpsDeviceViewModel viewModel) {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(R.style.Theme_FieldMaps);
        View root = LayoutInflater.from(app).inflate(R.layout.gpx_simulated_gps_device_file_picker_item, null, false);
        GpxFileBinding binding = new GpxFileBinding(null, root);
        binding.setVariable(2, viewModel);
        binding.executePendingBindings();
        return binding;
    }

    private GpxSimulatedGpsDeviceViewModel deviceWith(Uri uri) {
        GpxSimulatedGpsDevice device = new GpxSimulatedGpsDevice("Walk", 0f, false, uri, 5.0);
        // An unconfined dispatcher starts the view model's coroutines on the calling thread right
        // away, so no dispatcher has to be advanced.
        return new GpxSimulatedGpsDeviceViewModel(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()),
                RuntimeEnvironment.getApplication(), device, true);
    }

    @Test
    public void showsThePathOfTheDevicesFile() {
        GpxFileBinding binding = bind(deviceWith(Uri.parse("file:///sdcard/tracks/walk.gpx")));
        assertEquals("/sdcard/tracks/walk.gpx", ((TextView) binding.inputView).getText().toString());
    }

    @Test
    public void aDeviceWithoutAFileShowsNothing() {
        GpxFileBinding binding = bind(deviceWith(null));
        assertEquals("", ((TextView) binding.inputView).getText().toString());
    }

    @Test
    public void tappingTheRowAsksForAFile() {
        GpxSimulatedGpsDeviceViewModel viewModel = deviceWith(null);
        GpxFileBinding binding = bind(viewModel);
        binding.onItemClick(binding.getRoot(), 1);
        // Runs anything posted to the main looper before the event is read.
        shadowOf(Looper.getMainLooper()).idle();
        // assertSame checks that the event holds this very view model instance, not merely an
        // equal one.
        assertSame(viewModel, viewModel.eventsLiveData.getValue().getContentIfNotHandled());
    }
}
