package com.esri.arcgisruntime.internal.mapping.view;

import android.os.Handler;

import com.esri.arcgisruntime.internal.concurrent.ThreadChecker;
import com.esri.arcgisruntime.mapping.view.DrawStatusChangedEvent;
import com.esri.arcgisruntime.mapping.view.DrawStatusChangedListener;

//Notification Runner for DrawStatusChangedListeners
public final class DrawStatusChangedListenerRunner extends DrawStatusChangedRunner {

    private Handler mHandler;

    public DrawStatusChangedListenerRunner(DrawStatusChangedListener listener) {
        super(listener);
        // As in ViewpointChangedListenerRunner: events raised off the main thread are posted to it
        // when the runner was made there.
        if (ThreadChecker.isMainThread()) {
            mHandler = new Handler();
        }
    }

    @Override
    public void onDrawStatusChanged(final DrawStatusChangedEvent event) {
        if (mHandler != null && !ThreadChecker.isMainThread()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.drawStatusChanged(event);
                }
            });
        } else {
            listener.drawStatusChanged(event);
        }
    }
}
