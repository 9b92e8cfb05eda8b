/*
 * Abstract base that holds a listener for subclasses to notify of layer view state changes.
 * getListener exposes the wrapped listener.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.LayerViewStateChangedEvent;
import com.esri.arcgisruntime.mapping.view.LayerViewStateChangedListener;

public abstract class LayerViewStateChangedRunner {
    protected final LayerViewStateChangedListener listener;

    public LayerViewStateChangedRunner(LayerViewStateChangedListener listener) {
        this.listener = listener;
    }

    public LayerViewStateChangedListener getListener() {
        return this.listener;
    }

    /**
     * Subclasses decide how and on which thread the event reaches the listener.
     */
    public abstract void onLayerViewStateChanged(LayerViewStateChangedEvent event);
}
