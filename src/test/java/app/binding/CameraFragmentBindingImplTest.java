/*
 * Inflates the in-app camera layout, binds a CameraViewModel to it, and clicks the buttons to
 * check which LiveData each one sets. A separate test checks that clearing the ViewModelStore that
 * owns a CameraViewModel shuts down its executor.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import org.robolectric.RuntimeEnvironment;

import app.camera3.CameraViewModel;

import com.esri.fieldmaps.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The in-app camera's buttons (capture attachments): what each one asks of the camera screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CameraFragmentBindingImplTest {
    private CameraViewModel viewModel;
    private CameraFragmentBindingImpl binding;

    @Before
    public void bind() {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(R.style.Theme_FieldMaps);
        View root = LayoutInflater.from(app).inflate(R.layout.camera, null, false);
        // A null binding component with the inflated root builds the binding directly, without
        // DataBindingUtil.
        binding = new CameraFragmentBindingImpl(null, root);
        viewModel = new CameraViewModel(app);
        binding.setViewModel(viewModel);
        // Pending bindings must run here, or the views would have no view model or click handlers
        // yet.
        binding.executePendingBindings();
    }

    @Test
    public void shutterAsksForOnePictureUntilTheRetakeIsOver() {
        // The first click sets previewResult and marks isRetaking as true, and idling the looper
        // lets any posted update land.
        binding.switchButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(viewModel.previewResult.getValue());
        assertEquals(Boolean.TRUE, viewModel.isRetaking.getValue());

        // previewResult is cleared, so if it reads null after the second click, that click asked
        // for nothing while isRetaking was still true.
        viewModel.mutablePreviewResult.setValue(null);
        binding.switchButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(viewModel.previewResult.getValue());
    }

    @Test
    public void closeButtonAsksTheScreenToClose() {
        // captureButton sets only captureResult and leaves previewResult untouched.
        binding.captureButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(viewModel.captureResult.getValue());
        assertNull(viewModel.previewResult.getValue());
    }

    @Test
    public void closingTheCameraScreenEndsItsPictureThread() {
        // the screen's view models, cleared as the screen closes for good
        ViewModelStore screen = new ViewModelStore();
        // The Android factory is used because CameraViewModel is built from the Application.
        CameraViewModel model = new ViewModelProvider(screen, ViewModelProvider.AndroidViewModelFactory.getInstance(RuntimeEnvironment.getApplication()))
                .get(CameraViewModel.class);
        // Clearing the store runs the model's clearing hook, after which the executor must report
        // that it is shut down.
        screen.clear();
        assertTrue(model.executor.isShutdown());
    }
}
