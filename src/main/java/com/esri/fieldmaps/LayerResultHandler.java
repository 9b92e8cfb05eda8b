package com.esri.fieldmaps;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import tracking2.TrackingEvent;

/**
 * Passes each tracking event to the main fragment's view model. The event must be non-null.
 */
public final class LayerResultHandler extends Lambda<Unit> implements Function1<TrackingEvent, Unit> {

    public final MainFragment fragment;

    public LayerResultHandler(MainFragment mainFragment) {
        super(1);
        this.fragment = mainFragment;
    }

    @Override
    public final Unit invoke(TrackingEvent trackingEvent) {
        TrackingEvent result = trackingEvent;
        Intrinsics.checkNotNullParameter(result, "result");
        this.fragment.getViewModel().handleResult(result);
        return Unit.INSTANCE;
    }
}
