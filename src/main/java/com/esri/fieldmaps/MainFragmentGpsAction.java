/*
 * A no-argument callback that shows the fragment's tracking-required alert for the
 * TrackingRequiredState captured at construction. The state is fixed when the callback is built,
 * not read when it runs.
 */
package com.esri.fieldmaps;

import app.map.TrackingRequiredState;

public final class MainFragmentGpsAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final MainFragment fragment;
    public final TrackingRequiredState additionalData;

    public MainFragmentGpsAction(MainFragment mainFragment, TrackingRequiredState trackingState) {
        super(0);
        this.fragment = mainFragment;
        this.additionalData = trackingState;
    }

    @Override
    public final Object invoke() {
        this.fragment.showTrackingRequiredAlert(this.additionalData);
        return kotlin.Unit.INSTANCE;
    }
}
