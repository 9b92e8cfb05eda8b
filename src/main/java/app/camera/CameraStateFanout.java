/*
 * Fans camera device state events out to a list of callbacks fixed at construction. Each event is
 * passed on, in list order, to every kept callback.
 */
package app.camera;

import android.hardware.camera2.CameraDevice;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Forwards camera device state changes to every given callback except
 * {@link CreateAudioPlayerListener} instances.
 */
public final class CameraStateFanout extends CameraDevice.StateCallback {

    /**
     * Filled only by the constructor, with no later additions or removals. Its order matches the
     * input list with the excluded callbacks removed.
     */
    public final ArrayList callbacks;

    public CameraStateFanout(ArrayList m_list) {
        callbacks = new ArrayList();
        // The input list is copied, so later changes to it do not affect which callbacks receive
        // events.
        Iterator iterator = m_list.iterator();
        while (iterator.hasNext()) {
            CameraDevice.StateCallback s_callback = (CameraDevice.StateCallback) iterator.next();
            // For example, an input of [A, audioListener, B] keeps [A, B].
            if (!(s_callback instanceof CreateAudioPlayerListener)) {
                callbacks.add(s_callback);
            }
        }
    }

    @Override
    public final void onClosed(CameraDevice cameraDevice) {
        // Callbacks run in order on the calling thread. An exception thrown by one stops the
        // remaining callbacks from receiving the event.
        for (CameraDevice.StateCallback s_callback : (ArrayList<CameraDevice.StateCallback>) callbacks) {
            s_callback.onClosed(cameraDevice);
        }
    }

    @Override
    public final void onDisconnected(CameraDevice cameraDevice) {
        for (CameraDevice.StateCallback s_callback : (ArrayList<CameraDevice.StateCallback>) callbacks) {
            s_callback.onDisconnected(cameraDevice);
        }
    }

    @Override
    public final void onError(CameraDevice cameraDevice, int error) {
        for (CameraDevice.StateCallback s_callback : (ArrayList<CameraDevice.StateCallback>) callbacks) {
            s_callback.onError(cameraDevice, error);
        }
    }

    @Override
    public final void onOpened(CameraDevice cameraDevice) {
        for (CameraDevice.StateCallback s_callback : (ArrayList<CameraDevice.StateCallback>) callbacks) {
            s_callback.onOpened(cameraDevice);
        }
    }
}
