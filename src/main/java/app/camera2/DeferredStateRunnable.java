/*
 * Carries one boolean to either a CameraControlState or a SwipeRevealLayout, chosen by the
 * constructor used. For the camera state it acts only when the flag differs from active: turning
 * active flushes a deferred session-config update, and turning inactive replaces the options
 * builder under the state's lock and fails the pending completer. For the layout it invokes
 * onSwipeEnd when the flag is false, then clears wasDragged in either case.
 */
package app.camera2;

import com.esri.utilities.SwipeRevealLayout;

import kotlin.Unit;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;

/**
 * Runs one of two deferred actions, chosen by kind: 0 applies an active-state change to a CameraControlState,
 * 1 finishes a settle of a SwipeRevealLayout.
 */
public final class DeferredStateRunnable implements Runnable {
	public DeferredStateRunnable(SwipeRevealLayout layout, boolean enabled) {
		kind = 1;
		this.enabled = enabled;
        this.target = layout;
    }

	public DeferredStateRunnable(CameraControlState state, boolean enabled) {
		kind = 0;
		this.target = state;
		this.enabled = enabled;
    }

	public final int kind;
	public final boolean enabled;
	public final Object target;

	@Override
	public final void run() {
		switch(this.kind) {
			case 0: {
				CameraControlState state = (CameraControlState) this.target;
				// Repeating the current value is a no-op, so two activations in a row call
				// updateSessionConfig at most once.
				if (state.active != enabled) {
					state.active = enabled;
					if (enabled) {
						if (state.pendingUpdate) {
							Camera2CameraControlImpl control = state.cameraControl;
							control.updateSessionConfig();
							state.pendingUpdate = false;
						}
					} else {
						// Locked because getCaptureOptions reads and builds options under the same
						// lock; outside it a build could see a half-swapped builder.
						synchronized (state.lock) {
							state.options = new androidx.camera.camera2.interop.CaptureRequestOptions.Builder();
						}
						androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Void> completer = state.pendingCompleter;
						if (completer != null) {
							completer.setException(new androidx.camera.core.CameraControl.OperationCanceledException("The camera control has became inactive."));
							state.pendingCompleter = null;
						}
					}
				}
				break;
			}
			// Every kind other than 0 is handled as a layout; the layout constructor sets kind 1.
			default: {
				SwipeRevealLayout layout = (SwipeRevealLayout) this.target;
				SwipeRevealLayout.Companion companion = SwipeRevealLayout.Companion;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layout, "this$0");
				if (!enabled) {
					kotlin.jvm.functions.Function0<Unit> callback = layout.onSwipeEnd;
					if (callback != null) {
						callback.invoke();
					}
				}
				layout.wasDragged = false;
				break;
			}
		}
	}
}
