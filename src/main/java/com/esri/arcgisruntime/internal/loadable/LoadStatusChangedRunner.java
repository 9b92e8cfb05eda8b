/*
 * Delivers load status events to the wrapped listener, posting them to the main thread when this
 * runner was built there and the event comes from another thread.
 */
package com.esri.arcgisruntime.internal.loadable;

import android.os.Handler;

import com.esri.arcgisruntime.internal.concurrent.ThreadChecker;
import com.esri.arcgisruntime.loadable.LoadStatusChangedEvent;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;

//Notification Runner for LoadStatusChangedListeners
public final class LoadStatusChangedRunner extends LoadStatusChangedHandler {

    private Handler mHandler;

    public LoadStatusChangedRunner(LoadStatusChangedListener listener) {
        super(listener);
        // Handler() binds to the current thread's looper, so only a runner built on the main
        // thread gets one; otherwise events reach the listener on whichever thread raised them.
        if (ThreadChecker.isMainThread()) {
            mHandler = new Handler();
        }
    }

    @Override
    public void onStatusChanged(final LoadStatusChangedEvent event) {
        if (mHandler != null && !ThreadChecker.isMainThread()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.loadStatusChanged(event);
                }
            });
        } else {
            listener.loadStatusChanged(event);
        }
    }
}
