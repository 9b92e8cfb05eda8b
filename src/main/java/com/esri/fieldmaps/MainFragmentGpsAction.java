package com.esri.fieldmaps;

import tracking.TrackingState;

/**
 * Shows the tracking-required alert for the captured tracking state when invoked.
 */
public final class MainFragmentGpsAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final MainFragment fragment;
    public final TrackingState additionalData;

    public MainFragmentGpsAction(MainFragment mainFragment, TrackingState trackingState) {
        super(0);
        this.fragment = mainFragment;
        this.additionalData = trackingState;
    }

    @Override
    public final Object invoke() {
        MainFragment.showTrackingRequiredAlert(this.fragment, this.additionalData);
        return kotlin.Unit.INSTANCE;
    }
}
