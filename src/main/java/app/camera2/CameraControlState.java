package app.camera2;

import a0.g_2;

import androidx.appcompat.widget.m1_2;

import java.util.concurrent.Executor;

import app.camera.p_2;

import y.j_2;

public final class CameraControlState {
	public boolean active = false;
	public boolean pendingUpdate = false;
	public final Object lock = new Object();
	public r.a_2.a_3 options = new r.a_2.a_3();
	public final CaptureResultListener captureListener = new CaptureResultListener(this);
	public m0.b_2.a_2<Void> pendingCompleter;
	public final p_2 cameraControl;
	public final Executor executor;
	
    public CameraControlState(p_2 cameraControl, g_2 executor) {
		this.cameraControl = cameraControl;
		this.executor = executor;
    }

    /**
     * Adds the pending completer's hash to the options so CaptureResultListener can match the
     * finished request.
     */
    public final r.a_2 getCaptureOptions() {
		synchronized (this.lock) {
			m0.b_2.a_2<Void> completer = this.pendingCompleter;
			if (completer != null) {
				this.options.a.E(r.a_2.y, completer.hashCode());
            }

			return this.options.a();
		}
	}

    public final void setCompleter(m0.b_2.a_2<Void> completer) {
		// The update is marked pending first; it is sent immediately only if active, otherwise
		// DeferredStateRunnable sends it on activation.
		this.pendingUpdate = true;
		m0.b_2.a_2<Void> existingCompleter = this.pendingCompleter;
		if (existingCompleter == null) {
			existingCompleter = null;
        }

		this.pendingCompleter = completer;
		if (this.active) {
			p_2 control = this.cameraControl;
			control.getClass();
			m1_2 task = new m1_2(control, 1);
			control.c.execute(task);
			this.pendingUpdate = false;
        }

		// A replaced completer is failed only after the new one is installed, so the waiting
		// caller learns it was replaced.
		if (existingCompleter != null) {
			existingCompleter.b(new j_2.a_2("Camera2CameraControl was updated with new options."));
        }
	}
}
