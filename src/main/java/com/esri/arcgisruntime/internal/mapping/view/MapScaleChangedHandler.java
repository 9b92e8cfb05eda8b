/*
 * Abstract base that holds a map scale listener for subclasses to notify through
 * onMapScaleChanged. getListener exposes the wrapped listener.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.MapScaleChangedEvent;
import com.esri.arcgisruntime.mapping.view.MapScaleChangedListener;

public abstract class MapScaleChangedHandler {
    protected final MapScaleChangedListener listener;

    public MapScaleChangedHandler(MapScaleChangedListener listener) {
        this.listener = listener;
    }

    public MapScaleChangedListener getListener() {
        return this.listener;
    }

    public abstract void onMapScaleChanged(MapScaleChangedEvent event);
}
