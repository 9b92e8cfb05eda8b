package com.esri.fieldmaps;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The tracking-required alert's turn-on action: asks for the location permissions that tracking
 * needs and then starts tracking.
 */
public final class TrackingRequiredFragmentAction extends Lambda<Unit> implements Function0<Unit> {
    public final MainFragment fragment;

    public TrackingRequiredFragmentAction(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override
    public final Unit invoke() {
        this.fragment.requestTrackingPermissions();
        return Unit.INSTANCE;
    }
}
