/*
 * Forwards image-save results to didTakePicture on the view model returned by the fragment's
 * getSettingsViewModel. A saved image reports null, and a failure passes its ImageCaptureException
 * through. The output file results are not passed on.
 */
package app.camera3;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import com.esri.utilities.camera.CameraFragment;

public final class PictureCaptureListener implements ImageCapture.OnImageSavedCallback {
    public final CameraFragment fragment;

    public PictureCaptureListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
        fragment.getSettingsViewModel().didTakePicture(null);
    }

    @Override
    public final void onError(ImageCaptureException exception) {
        fragment.getSettingsViewModel().didTakePicture(exception);
    }
}
