package com.esri.arcgisruntime.internal.mapping.view;

import android.os.Handler;

import com.esri.arcgisruntime.internal.concurrent.ThreadChecker;
import com.esri.arcgisruntime.mapping.view.MapRotationChangedEvent;
import com.esri.arcgisruntime.mapping.view.MapRotationChangedListener;

//Notification Runner for MapRotationChangedListeners
public final class MapRotationChangedListenerRunner extends MapRotationChangedHandler {

    private Handler mHandler;

    public MapRotationChangedListenerRunner(MapRotationChangedListener listener) {
        super(listener);
        // As in ViewpointChangedListenerRunner: events raised off the main thread are posted to it
        // when the runner was made there.
        if (ThreadChecker.isMainThread()) {
            mHandler = new Handler();
        }
    }

    @Override
    public void onMapRotationChanged(final MapRotationChangedEvent event) {
        if (mHandler != null && !ThreadChecker.isMainThread()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.mapRotationChanged(event);
                }
            });
        } else {
            listener.mapRotationChanged(event);
        }
    }
}
