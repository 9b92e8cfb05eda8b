/*
 * Drives the photo preview screen through the app's real navigation graph and checks what two of
 * its buttons do with the picture file. Setup writes a small JPEG, points the activity-scoped
 * PhotoPreviewViewModel at it with a counting retry action, and navigates straight to the preview.
 * Each test then clicks one button, drains the main looper, and checks whether the file still
 * exists and how often the action ran.
 */
package com.esri.utilities.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import app.binding.PhotoReviewBinding;
import app.camera3.PhotoPreviewViewModel;

import com.esri.fieldmaps.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The in-app camera's photo preview (attachments' "take photo"): using the picture hands it to the
 * screen that opened the camera; a retake deletes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhotoPreviewFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Counts runs of the shared view model's retry action: one is expected after the rotate
     * button, none after the edit button.
     */
    private final AtomicInteger taken = new AtomicInteger();
    private File picture;
    private PhotoReviewBinding binding;

    @Before
    public void showPreview() throws Exception {
        picture = new File(app.getFilesDir(), "picture.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 4 by 3 pixel bitmap saved as JPEG at quality 90, so the preview is given a real,
            // decodable file rather than an empty one.
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.Theme_FieldMaps);
        // What the editor's "take photo" sets before it opens the camera.
        PhotoPreviewViewModel shared = new ViewModelProvider(activity).get(PhotoPreviewViewModel.class);
        // Both values are set before navigation creates the preview fragment.
        shared.imageUri = Uri.fromFile(picture);
        shared.retryAction = () -> {
            taken.incrementAndGet();
            return Unit.INSTANCE;
        };
        NavHostFragment host = new NavHostFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        NavController navController = host.getNavController();
        NavGraph graph = navController.getNavInflater().inflate(R.xml.main_navigation);
        // Making the preview the start destination opens it directly when the graph is set,
        // skipping the screens that normally lead to it.
        graph.setStartDestination(R.id.photoPreviewFragment);
        navController.setGraph(graph, null);
        // Navigation commits its fragment transaction on the main looper; idling it lets the
        // preview be created and its view inflated before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment preview = host.getChildFragmentManager().getFragments().get(0);
        assertTrue(preview instanceof PhotoPreviewFragment);
        // The preview's view was inflated through data binding, so its binding object can be
        // recovered from the root view.
        binding = DataBindingUtil.getBinding(preview.requireView());
    }

    @Test
    public void usingThePictureHandsItToTheEditor() {
        binding.rotateButton.performClick();
        // The click's work is posted to the main looper; idling runs it before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, taken.get());
        assertTrue(picture.exists());
    }

    @Test
    public void retakeDeletesThePicture() {
        binding.editButton.performClick();
        // Idled again for the same reason, so the deletion has happened before the file is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(picture.exists());
        assertEquals(0, taken.get());
    }
}
