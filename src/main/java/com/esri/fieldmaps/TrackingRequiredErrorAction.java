/*
 * Packs one call into a no-argument Kotlin function: invoke passes the state captured at
 * construction to the fragment's showTrackingRequiredAlert and returns Unit, so that alert can be
 * shown again from a later callback.
 */
package com.esri.fieldmaps;

import app.map.TrackingRequiredState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the tracking-required alert again for the tracking state it was made with.
 */
public final class TrackingRequiredErrorAction extends Lambda<Unit> implements Function0<Unit> {
    public final MainFragment fragment;
    public final TrackingRequiredState trackingRequiredError;

    public TrackingRequiredErrorAction(MainFragment mainFragment, TrackingRequiredState trackingRequiredError) {
        super(0);
        this.fragment = mainFragment;
        this.trackingRequiredError = trackingRequiredError;
    }

    @Override
    public final Unit invoke() {
        this.fragment.showTrackingRequiredAlert(this.trackingRequiredError);
        return Unit.INSTANCE;
    }
}
