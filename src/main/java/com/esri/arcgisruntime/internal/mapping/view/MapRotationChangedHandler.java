/*
 * Abstract base that holds a map rotation listener for subclasses to notify through
 * onMapRotationChanged. getListener returns the wrapped listener.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.MapRotationChangedEvent;
import com.esri.arcgisruntime.mapping.view.MapRotationChangedListener;

public abstract class MapRotationChangedHandler {
    protected final MapRotationChangedListener listener;

    public MapRotationChangedHandler(MapRotationChangedListener listener) {
        this.listener = listener;
    }

    public MapRotationChangedListener getListener() {
        return this.listener;
    }

    public abstract void onMapRotationChanged(MapRotationChangedEvent event);
}
