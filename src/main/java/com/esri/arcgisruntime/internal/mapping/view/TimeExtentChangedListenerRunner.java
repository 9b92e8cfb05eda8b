package com.esri.arcgisruntime.internal.mapping.view;

import android.os.Handler;

import com.esri.arcgisruntime.internal.concurrent.ThreadChecker;
import com.esri.arcgisruntime.mapping.view.TimeExtentChangedEvent;
import com.esri.arcgisruntime.mapping.view.TimeExtentChangedListener;

//Notification Runner for TimeExtentChangedListeners
public final class TimeExtentChangedListenerRunner extends TimeExtentChangedRunner {

    private Handler mHandler;

    public TimeExtentChangedListenerRunner(TimeExtentChangedListener listener) {
        super(listener);
        // As in ViewpointChangedListenerRunner: events raised off the main thread are posted to it
        // when the runner was made there.
        if (ThreadChecker.isMainThread()) {
            mHandler = new Handler();
        }
    }

    @Override
    public void onTimeExtentChanged(final TimeExtentChangedEvent event) {
        if (mHandler != null && !ThreadChecker.isMainThread()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.timeExtentChanged(event);
                }
            });
        } else {
            listener.timeExtentChanged(event);
        }
    }
}
