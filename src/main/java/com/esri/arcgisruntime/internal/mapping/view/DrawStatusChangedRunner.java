package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.DrawStatusChangedEvent;
import com.esri.arcgisruntime.mapping.view.DrawStatusChangedListener;

/**
 * Pairs a draw status listener with a delivery strategy chosen by the subclass. getListener exposes
 * the wrapped listener.
 */
public abstract class DrawStatusChangedRunner {

    protected final DrawStatusChangedListener listener;

    public DrawStatusChangedRunner(DrawStatusChangedListener listener) {
        this.listener = listener;
    }

    public DrawStatusChangedListener getListener() {
        return this.listener;
    }

    public abstract void onDrawStatusChanged(DrawStatusChangedEvent event);
}
