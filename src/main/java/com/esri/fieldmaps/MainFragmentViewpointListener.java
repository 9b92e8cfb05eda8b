/*
 * On each map viewpoint change, repositions the identify progress indicator at the view model's
 * current identify point, which may be null. When a point exists and the sheet-expanded flag is
 * set, the flag is cleared and a "User panned" event is tracked. Clearing the flag means later
 * pans send no further event until the flag is set again.
 */
package com.esri.fieldmaps;

import app.analytics4.Analytics;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.view.ViewpointChangedEvent;
import com.esri.arcgisruntime.mapping.view.ViewpointChangedListener;

public final class MainFragmentViewpointListener implements ViewpointChangedListener {
    public final MainFragment fragment;

    public MainFragmentViewpointListener(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void viewpointChanged(ViewpointChangedEvent viewpointChangedEvent) {
        this.fragment.positionIdentifyProgress((Point) this.fragment.getViewModel().getIdentifyPoint().getValue());
        if ((Point) this.fragment.getViewModel().getIdentifyPoint().getValue() != null && this.fragment.isSheetExpandedFlag()) {
            this.fragment.setSheetExpandedFlag(false);
            Analytics.track(Analytics.INSTANCE, "Progress Indicator", "User panned", null, null, 4);
        }
    }
}
