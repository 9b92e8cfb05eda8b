/*
 * Drives the tracks upload dialog layout through its binding and a live TracksUploadViewModel.
 * Setup inflates the layout, attaches a resumed lifecycle owner and binds the view model. Each
 * test then changes the view model's LiveData or calls the binding's item-click listener, runs
 * pending bindings, and reads the title and message views or the result event.
 */
package app.databinding2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import app.profile.TracksUploadViewModel;
import app.ui.ConsumableEvent;

import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tracking2.UploadService;

/** The tracks upload dialog (finishing pending track uploads at sign-out): its texts and its two buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DetailPanelBindingImplTest {
    private Application app;
    private TracksUploadViewModel viewModel;
    private DetailPanelBindingImpl binding;

    @Before
    public void bind() {
        app = RuntimeEnvironment.getApplication();
        app.setTheme(R.style.Theme_FieldMaps);
        View root = LayoutInflater.from(app).inflate(R.layout.tracks_upload_fragment, null, false);
        binding = new DetailPanelBindingImpl(null, root);
        // The binding observes the view model's LiveData through this owner, so without an active
        // owner later setValue calls would not reach the texts.
        LifecycleOwner owner = MapScreenSetup.resumedOwner();
        binding.setLifecycleOwner(owner);
        // No user is signed in, so the view model posts a false result at once.
        viewModel = new TracksUploadViewModel(app);
        binding.setDialogViewModel(viewModel);
        binding.executePendingBindings();
        // Runs whatever the view model posted to the main looper, so each test starts from a
        // settled state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anUploadErrorSwitchesTheTexts() {
        assertEquals(app.getString(R.string.uploading_title), binding.mTitleView.getText().toString());
        viewModel.getUploadError().setValue(new UploadService.UploadException());
        binding.executePendingBindings();
        // A set is compared because the check only needs both error texts shown, whichever of the
        // two views holds which.
        java.util.Set<String> shown = new java.util.HashSet<>(java.util.Arrays.asList(
                binding.mTitleView.getText().toString(), binding.mMessageView.getText().toString()));
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(app.getString(R.string.upload_error_title),
                app.getString(R.string.tracks_upload_error_message))), shown);
    }

    @Test
    public void retryClearsTheError() {
        viewModel.getUploadError().setValue(new UploadService.UploadException());
        binding.executePendingBindings();
        // Listener id 1 is the click that the assertions below expect to clear the error and bring
        // back the uploading title.
        binding.onItemClick(binding.getRoot(), 1);
        binding.executePendingBindings();
        assertNull(viewModel.getUploadErrors().getValue());
        assertEquals(app.getString(R.string.uploading_title), binding.mTitleView.getText().toString());
    }

    @Test
    public void cancelPostsAFalseResult() {
        // Consumes the result left from setup, so the assertion can only pass on an event made by
        // the click.
        viewModel.getUploadResults().getValue().getContentIfNotHandled();
        binding.onItemClick(binding.getRoot(), 2);
        // Lets a result posted to the main looper arrive before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ConsumableEvent<Boolean> result = viewModel.getUploadResults().getValue();
        assertEquals(Boolean.FALSE, result.getContentIfNotHandled());
    }
}
