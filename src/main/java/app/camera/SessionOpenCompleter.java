/*
 * Starts opening a camera capture session: it stores the completer of the open future on the
 * session and asks the device wrapper to create the session. Everything runs under the session's
 * lock, and the completer may only be set once per session.
 */
package app.camera;

import android.hardware.camera2.CameraAccessException;

import java.util.List;

import app.callbacks.FutureSupport;
import app.compat.CameraDeviceWrapper;
import app.sessionconfig.SessionSettings;


/**
 * Stores the completer of the session open future and starts creating the capture session.
 */
public final class SessionOpenCompleter implements FutureSupport.Resolver {

    /**
     * Session that receives the held surfaces and the open completer.
     */
    public final SyncCaptureSessionBase session;

    public final List surfaces;

    /**
     * Despite its name, this is the device wrapper whose impl creates the capture session, not a
     * future completer.
     */
    public final CameraDeviceWrapper completer;

    /**
     * Settings handed to createCaptureSession.
     */
    public final SessionSettings callback;

    public SessionOpenCompleter(SyncCaptureSessionBase session, List surfaces, CameraDeviceWrapper completer, SessionSettings callback) {
        this.session = session;
        this.surfaces = surfaces;
        this.completer = completer;
        this.callback = callback;
    }

    @Override
    public final String attachCompleter(final FutureSupport.Completer sessionCompleter) throws CameraAccessException, androidx.camera.core.impl.DeferrableSurface.SurfaceClosedException {
        SyncCaptureSessionBase syncCaptureSessionBase = this.session;
        List list = this.surfaces;
        CameraDeviceWrapper deviceWrapper = this.completer;
        SessionSettings sessionSettings = this.callback;
        // The surfaces are held, the completer is stored and creation starts all under one lock,
        // so other code that takes the same lock sees either none of these steps or all of them.
        synchronized (syncCaptureSessionBase.lock) {
            syncCaptureSessionBase.holdSurfaces(list);
            // A second call on the same session throws IllegalStateException before the stored
            // completer is replaced.
            androidx.core.util.Preconditions.checkState(syncCaptureSessionBase.openCompleter == null, "The openCaptureSessionCompleter can only set once!");
            syncCaptureSessionBase.openCompleter = sessionCompleter;
            // A CameraAccessException thrown here propagates after the completer has already been
            // stored on the session.
            deviceWrapper.impl.createCaptureSession(sessionSettings);
            // The returned tag embeds the session's toString output for debugging the future.
            return "openCaptureSession[session=" + syncCaptureSessionBase + "]";
        }
    }
}
