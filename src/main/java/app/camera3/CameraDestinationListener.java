/*
 * Watches navigation between the camera and photo preview screens to detect a retake. Reaching the
 * preview sets the view model's awaitingRetake flag. Returning to the camera while it is set
 * clears the flag, unregisters this listener and launches a coroutine that resets the retaking
 * state.
 */
package app.camera3;

import android.os.Bundle;

import com.esri.fieldmaps.R;

import app.editing.CoroutineLauncher;

import app.encoding.ViewModelScopeKt;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class CameraDestinationListener implements NavController.OnDestinationChangedListener {
    public final CameraViewModel CameraViewModel;

    public CameraDestinationListener(CameraViewModel CameraViewModel) {
        this.CameraViewModel = CameraViewModel;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        if (destination.getId() == R.id.cameraFragment) {
            if (CameraViewModel.awaitingRetake) {
                CameraViewModel.awaitingRetake = false;
                controller.removeOnDestinationChangedListener(this);
                // The listener is removed before the launch, so each registration triggers at most
                // one reset; later returns to the camera do nothing until the listener is added
                // again.
                CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(CameraViewModel), null, null, new RetakePictureContinuation(CameraViewModel, null), 3);
            }
        } else if (destination.getId() == R.id.photoPreviewFragment)
            CameraViewModel.awaitingRetake = true;
    }
}
