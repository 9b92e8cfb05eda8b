package com.esri.arcgisruntime.internal.mapping.view;

import android.os.Handler;

import com.esri.arcgisruntime.internal.concurrent.ThreadChecker;
import com.esri.arcgisruntime.mapping.view.MapScaleChangedEvent;
import com.esri.arcgisruntime.mapping.view.MapScaleChangedListener;

//Notification Runner for MapScaleChangedListeners
public final class MapScaleChangedListenerRunner extends MapScaleChangedHandler {

    private Handler mHandler;

    public MapScaleChangedListenerRunner(MapScaleChangedListener listener) {
        super(listener);
        // As in ViewpointChangedListenerRunner: events raised off the main thread are posted to it
        // when the runner was made there.
        if (ThreadChecker.isMainThread()) {
            mHandler = new Handler();
        }
    }

    @Override
    public void onMapScaleChanged(final MapScaleChangedEvent event) {
        if (mHandler != null && !ThreadChecker.isMainThread()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.mapScaleChanged(event);
                }
            });
        } else {
            listener.mapScaleChanged(event);
        }
    }
}
