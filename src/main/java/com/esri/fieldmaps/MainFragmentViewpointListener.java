package com.esri.fieldmaps;

import app.analytics.AnalyticsLogger;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.view.ViewpointChangedEvent;
import com.esri.arcgisruntime.mapping.view.ViewpointChangedListener;

/**
 * On each pan or zoom, moves the tracked point and logs the first pan while the progress indicator
 * is showing.
 */
public final class MainFragmentViewpointListener implements ViewpointChangedListener {
    public final MainFragment fragment;

    public MainFragmentViewpointListener(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void viewpointChanged(ViewpointChangedEvent viewpointChangedEvent) {
        this.fragment.updateTrackedPoint((Point) this.fragment.getViewModel().connectionStatus.getValue());
        // The flag is cleared before logging, so one event is logged per indicator display.
        if ((Point) this.fragment.getViewModel().connectionStatus.getValue() != null && this.fragment.isSheetExpandedFlag) {
            this.fragment.isSheetExpandedFlag = false;
            AnalyticsLogger.logEvent(AnalyticsLogger.INSTANCE, "Progress Indicator", "User panned", null, null, 4);
        }
    }
}
