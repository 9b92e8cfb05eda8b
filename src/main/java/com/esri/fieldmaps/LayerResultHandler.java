package com.esri.fieldmaps;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import tracking2.TrackingDuration;

/**
 * Starts tracking in the main fragment's view model for the chosen duration, which must be non-null.
 */
public final class LayerResultHandler extends Lambda<Unit> implements Function1<TrackingDuration, Unit> {

    public final MainFragment fragment;

    public LayerResultHandler(MainFragment mainFragment) {
        super(1);
        this.fragment = mainFragment;
    }

    @Override
    public final Unit invoke(TrackingDuration trackingEvent) {
        TrackingDuration result = trackingEvent;
        Intrinsics.checkNotNullParameter(result, "result");
        this.fragment.getViewModel().startTracking(result);
        return Unit.INSTANCE;
    }
}
