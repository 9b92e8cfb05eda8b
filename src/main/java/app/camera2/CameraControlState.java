/*
 * Holds the shared state behind a set of Camera2 capture-request options: an active flag, a
 * pending-update flag, an options builder guarded by lock, and at most one pending completer.
 * setCompleter swaps in a new completer and, when active, pushes a session-config update at once.
 * getCaptureOptions stamps the current completer's hash code into the built options, and the
 * CaptureResultListener created here completes that completer when a matching result arrives.
 */
package app.camera2;

import java.util.concurrent.Executor;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;

public final class CameraControlState {
	public boolean active = false;
	/**
	 * Set by setCompleter and cleared once updateSessionConfig has run, so a change made while
	 * inactive is applied when DeferredStateRunnable turns the state active again.
	 */
	public boolean pendingUpdate = false;
	/**
	 * Guards options: getCaptureOptions builds under it and DeferredStateRunnable replaces the
	 * builder under it.
	 */
	public final Object lock = new Object();
	public androidx.camera.camera2.interop.CaptureRequestOptions.Builder options = new androidx.camera.camera2.interop.CaptureRequestOptions.Builder();
	public final CaptureResultListener captureListener = new CaptureResultListener(this);
	public androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Void> pendingCompleter;
	public final Camera2CameraControlImpl cameraControl;
	public final Executor executor;
	
    public CameraControlState(Camera2CameraControlImpl cameraControl, Executor executor) {
		this.cameraControl = cameraControl;
		this.executor = executor;
    }

    public final androidx.camera.camera2.interop.CaptureRequestOptions getCaptureOptions() {
		synchronized (this.lock) {
			androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Void> completer = this.pendingCompleter;
			if (completer != null) {
				this.options.getMutableConfig().insertOption(androidx.camera.camera2.impl.Camera2ImplConfig.CAPTURE_REQUEST_TAG_OPTION, completer.hashCode());
            }

			return this.options.build();
		}
	}

    public final void setCompleter(androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Void> completer) {
		this.pendingUpdate = true;
		androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Void> existingCompleter = this.pendingCompleter;
		if (existingCompleter == null) {
			existingCompleter = null;
        }

		this.pendingCompleter = completer;
		if (this.active) {
			Camera2CameraControlImpl control = this.cameraControl;
			control.updateSessionConfig();
			this.pendingUpdate = false;
        }

		if (existingCompleter != null) {
			// The replaced completer is failed with OperationCanceledException so its future ends
			// instead of waiting on a result that will now carry the new completer's tag.
			existingCompleter.setException(new androidx.camera.core.CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options."));
        }
	}
}
