/*
 * Delivers viewpoint changes to the wrapped listener, posting them to the main thread when the
 * runner was created on it.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import android.os.Handler;

import com.esri.arcgisruntime.internal.concurrent.ThreadChecker;
import com.esri.arcgisruntime.mapping.view.ViewpointChangedEvent;
import com.esri.arcgisruntime.mapping.view.ViewpointChangedListener;

//Notification Runner for ViewpointChangedListeners
public final class ViewpointChangedListenerRunner extends ViewpointChangedRunner {

    private Handler mHandler;

    public ViewpointChangedListenerRunner(ViewpointChangedListener listener) {
        super(listener);
        // The handler exists only when the runner is built on the main thread. If it is built
        // elsewhere, it stays null and every event is delivered on the calling thread.
        if (ThreadChecker.isMainThread()) {
            mHandler = new Handler();
        }
    }

    @Override
    public void onViewpointChanged(final ViewpointChangedEvent event) {
        // Events raised off the main thread are posted through the handler. Events already on the
        // main thread, or any event when there is no handler, are delivered at once.
        if (mHandler != null && !ThreadChecker.isMainThread()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.viewpointChanged(event);
                }
            });
        } else {
            listener.viewpointChanged(event);
        }
    }


}
