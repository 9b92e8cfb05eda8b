package app.camera;

import java.util.ArrayList;

public final class CallbackCollector
{
    /**
     * Adds the camera2 form of callback to callbacks: a held CaptureCallback is added directly,
     * and any other callback is wrapped in a CallbackBridge.
     */
    public static void addCaptureCallback(
            androidx.camera.core.impl.CameraCaptureCallback callback,
            ArrayList callbacks)
    {
        // An instance of f never reaches the add below, because this branch always throws.
        if (callback instanceof androidx.camera.core.impl.f) {
            @SuppressWarnings("unused")
            final androidx.camera.core.impl.f hasCallback =
                    (androidx.camera.core.impl.f) callback;
            // Always ends in a NullPointerException.
            throw null;
        }
        if (callback instanceof CaptureCallbackHolder) {
            callbacks.add(
                    ((CaptureCallbackHolder) callback).captureCallback);
        } else {
            CallbackBridge cm =
                    new CallbackBridge(callback);
            callbacks.add(cm);
        }
    }
}
