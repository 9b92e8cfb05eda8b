package app.camera;

import java.util.ArrayList;

public final class CallbackCollector
{
    /**
     * Adds the camera2 form of callback to callbacks: a combined callback adds each callback it
     * holds, a held CaptureCallback is added directly, and any other callback is wrapped in a
     * CallbackBridge.
     */
    public static void addCaptureCallback(
            androidx.camera.core.impl.CameraCaptureCallback callback,
            ArrayList callbacks)
    {
        if (callback instanceof androidx.camera.core.impl.CameraCaptureCallbacks.ComboCameraCaptureCallback) {
            final androidx.camera.core.impl.CameraCaptureCallbacks.ComboCameraCaptureCallback hasCallback =
                    (androidx.camera.core.impl.CameraCaptureCallbacks.ComboCameraCaptureCallback) callback;
            for (androidx.camera.core.impl.CameraCaptureCallback held : hasCallback.getCallbacks()) {
                addCaptureCallback(held, callbacks);
            }
            return;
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
