/*
 * Camera2 capture-result callback owned by one CameraControlState: for each result it reads the
 * request's TagBundle entry "Camera2CameraControl" and, when that equals the pending completer's
 * hash code, takes that completer from the owner and completes it with null.
 */
package app.camera2;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.impl.TagBundle;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;

/**
 * Completes the pending completer once a capture request tagged with its hash code has finished.
 */
public final class CaptureResultListener implements Camera2CameraControlImpl.CaptureResultListener {
	public final CameraControlState owner;

	public CaptureResultListener(CameraControlState owner) {
		this.owner = owner;
    }

	@Override
	public final boolean onCaptureResult(TotalCaptureResult result) {
		CameraControlState state = this.owner;
		androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Void> completer = null;
		if (state.pendingCompleter != null) {
			Object tag = result.getRequest().getTag();
			if (tag instanceof TagBundle) {
				Object obj = ((TagBundle) tag).getTag("Camera2CameraControl");
				if (obj != null && obj.equals(Integer.valueOf(state.pendingCompleter.hashCode()))) {
					completer = state.pendingCompleter;
					// Cleared before set(null) so a later result carrying the same tag cannot
					// complete it a second time.
					state.pendingCompleter = null;
				}
			}
		}
		if (completer != null) {
			completer.set(null);
		}
		// false is returned for every result, including a match.
		return false;
	}
}
