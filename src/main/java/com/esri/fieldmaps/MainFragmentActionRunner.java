/*
 * No-argument action that asks the main fragment to show its tracking-required alert for the
 * TrackingRequiredState captured at construction. Later changes to the tracking state are not seen
 * by an action that was already built.
 */
package com.esri.fieldmaps;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.map.TrackingRequiredState;
import kotlin.Unit;

public final class MainFragmentActionRunner extends Lambda<Unit> implements Function0<Unit> {

    public final TrackingRequiredState callback;
    public final MainFragment fragment;

    public MainFragmentActionRunner(MainFragment mainFragment, TrackingRequiredState trackingState2) {
        super(0);
        this.fragment = mainFragment;
        this.callback = trackingState2;
    }

    @Override
    public final Unit invoke() {
        this.fragment.showTrackingRequiredAlert(this.callback);
        return Unit.INSTANCE;
    }
}
