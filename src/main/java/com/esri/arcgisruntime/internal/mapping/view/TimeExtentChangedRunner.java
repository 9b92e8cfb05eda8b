package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.TimeExtentChangedEvent;
import com.esri.arcgisruntime.mapping.view.TimeExtentChangedListener;

/**
 * Pairs a time extent listener with a delivery strategy chosen by the subclass. getListener exposes
 * the wrapped listener.
 */
public abstract class TimeExtentChangedRunner {

    protected final TimeExtentChangedListener listener;

    public TimeExtentChangedRunner(TimeExtentChangedListener listener) {
        this.listener = listener;
    }

    public TimeExtentChangedListener getListener() {
        return this.listener;
    }

    public abstract void onTimeExtentChanged(TimeExtentChangedEvent event);
}
