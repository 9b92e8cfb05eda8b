/*
 * Picks how capture sessions are opened. The Builder gathers the executors, a handler and a state
 * callback, and records workaround names when the hardware level is 2. build then wraps either a
 * WorkaroundSessionOpener, if any name was recorded, or a plain SessionOpenerImpl in a
 * CaptureSessionCreator, and callers work through the Opener stored in opener.
 */
package app.camera;

import android.hardware.camera2.CameraDevice;
import android.os.Handler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import com.google.android.gms.common.api.PendingResult;
import executors.ScheduledTaskExecutor;
import executors.SerialTaskExecutor;
import params.SessionSetup;

public final class CaptureSessionCreator {


    public final Opener opener;

    public CaptureSessionCreator(
            SessionOpenerImpl opener) {

        this.opener = opener;
    }

    /**
     * Builder for create a {@link CaptureSessionCreator}
     *
     */
    public static final class Builder {

        public final Executor executor;
        public final ScheduledExecutorService scheduledExecutor;
        public final Handler handler;
        public final SessionStateCallback stateCallback;
        /**
         * Names of the workarounds to apply. Being a set, repeated names collapse into one entry.
         */
        public final HashSet<String> pendingOps =
                new HashSet<>();

        public Builder(
                SerialTaskExecutor executor,
                ScheduledTaskExecutor scheduledExecutor,
                Handler handler,
                SessionStateCallback stateCallback,
                int supportedHardwareLevel) {

            this.executor = executor;
            this.scheduledExecutor = scheduledExecutor;
            this.handler = handler;
            this.stateCallback = stateCallback;

            // Both additions use the same test, so the set holds either none of the names or both
            // of them.
            if (supportedHardwareLevel == 2) {
                pendingOps.add("deferrableSurface_close");
            }
            if (supportedHardwareLevel == 2) {
                pendingOps.add("wait_for_request");
            }
        }

        public final CaptureSessionCreator build() {
            // A hardware level of 2 gives two names and the workaround opener; any other level
            // leaves the set empty and gives SessionOpenerImpl.
            if (!pendingOps.isEmpty()) {

                return new CaptureSessionCreator(
                        new WorkaroundSessionOpener(
                                pendingOps,
                                stateCallback,
                                executor,
                                scheduledExecutor, handler));
            }

            return new CaptureSessionCreator(new SessionOpenerImpl(
                    stateCallback, executor, scheduledExecutor, handler));
        }
    }

    /**
     * The opener contract: stop, open a session on a device from a setup and its deferrable
     * surfaces, and prepare a list of surfaces; the last two return PendingResult.
     */
    public interface Opener {

        boolean stop();

        PendingResult<Void> openCaptureSession(
                CameraDevice camera,
                SessionSetup sessionConfig,
                List<androidx.camera.core.impl.DeferrableSurface> deferrableSurfaces);

        PendingResult prepareSurfaces(
                ArrayList surfaces);
    }
}
