package com.esri.arcgisruntime.internal.mapping.view;

import android.os.Handler;

import com.esri.arcgisruntime.internal.concurrent.ThreadChecker;
import com.esri.arcgisruntime.mapping.view.NavigationChangedEvent;
import com.esri.arcgisruntime.mapping.view.NavigationChangedListener;

//Notification Runner for NavigationChangedListeners
public final class NavigationChangedListenerRunner extends NavigationChangedRunner {

    private Handler mHandler;

    public NavigationChangedListenerRunner(NavigationChangedListener listener) {
        super(listener);
        // As in ViewpointChangedListenerRunner: events raised off the main thread are posted to it
        // when the runner was made there.
        if (ThreadChecker.isMainThread()) {
            mHandler = new Handler();
        }
    }

    @Override
    public void onNavigationChanged(final NavigationChangedEvent event) {
        if (mHandler != null && !ThreadChecker.isMainThread()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.navigationChanged(event);
                }
            });
        } else {
            listener.navigationChanged(event);
        }
    }
}
