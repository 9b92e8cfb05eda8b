package com.esri.arcgisruntime.internal.mapping.view;

import android.os.Handler;

import com.esri.arcgisruntime.internal.concurrent.ThreadChecker;
import com.esri.arcgisruntime.mapping.view.LayerViewStateChangedEvent;
import com.esri.arcgisruntime.mapping.view.LayerViewStateChangedListener;

//Notification Runner for LayerViewStateChangedListeners
public final class LayerViewStateChangedListenerRunner extends LayerViewStateChangedRunner {

    private Handler mHandler;

    public LayerViewStateChangedListenerRunner(LayerViewStateChangedListener listener) {
        super(listener);
        // As in ViewpointChangedListenerRunner: events raised off the main thread are posted to it
        // when the runner was made there.
        if (ThreadChecker.isMainThread()) {
            mHandler = new Handler();
        }
    }

    @Override
    public void onLayerViewStateChanged(final LayerViewStateChangedEvent event) {
        if (mHandler != null && !ThreadChecker.isMainThread()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.layerViewStateChanged(event);
                }
            });
        } else {
            listener.layerViewStateChanged(event);
        }
    }
}
