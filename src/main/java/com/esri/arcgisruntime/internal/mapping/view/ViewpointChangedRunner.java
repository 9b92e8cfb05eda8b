/*
 * Abstract base that holds a viewpoint listener. Subclasses implement onViewpointChanged to
 * deliver events, and getListener returns the wrapped listener.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.ViewpointChangedEvent;
import com.esri.arcgisruntime.mapping.view.ViewpointChangedListener;

public abstract class ViewpointChangedRunner {
    protected final ViewpointChangedListener listener;

    public ViewpointChangedRunner(ViewpointChangedListener listener) {
        this.listener = listener;
    }

    public ViewpointChangedListener getListener() {
        return this.listener;
    }

    public abstract void onViewpointChanged(ViewpointChangedEvent event);
}
