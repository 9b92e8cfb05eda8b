/*
 * Routes a tracking result to one of two callbacks: an idle result runs onRetry, and any other
 * result is passed to onSuccess.
 */
package com.esri.fieldmaps;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import tracking2.TrackingEvent;

public final class ResultHandler extends Lambda implements Function1 {
    public final Function1<TrackingEvent, Unit> onSuccess;
    public final Function0<Unit> onRetry;

    /**
     * The retry callback comes first and the success callback second, the reverse of the field
     * order.
     */
    public ResultHandler(Function0<Unit> function0, Function1<? super TrackingEvent, Unit> function1) {
        super(1);
        this.onRetry = function0;
        this.onSuccess = (Function1<TrackingEvent, Unit>) function1;
    }

    @Override
    public final Object invoke(Object obj) {
        TrackingEvent trackingEvent = (TrackingEvent) obj;
        // A null result throws here, before either callback runs.
        Intrinsics.checkNotNullParameter(trackingEvent, "result");
        // Only TrackingIdle counts as a retry; every other subtype goes to onSuccess.
        if (trackingEvent instanceof TrackingEvent.TrackingIdle) {
            this.onRetry.invoke();
        } else {
            this.onSuccess.invoke(trackingEvent);
        }
        return Unit.INSTANCE;
    }
}
