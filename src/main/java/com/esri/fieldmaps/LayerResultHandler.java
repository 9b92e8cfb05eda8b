package com.esri.fieldmaps;

import be.Function1;
import ce.Intrinsics;
import ce.Lambda;
import rd.Unit;
import tracking2.TrackingEvent;

/**
 * Passes each tracking event to the main fragment's view model. The event must be non-null.
 */
public final class LayerResultHandler extends Lambda implements Function1<TrackingEvent, Unit> {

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
