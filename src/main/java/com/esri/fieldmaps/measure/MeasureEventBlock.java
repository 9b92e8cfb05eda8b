package com.esri.fieldmaps.measure;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The block MeasureFragment launches in its lifecycle scope on each event of the view model's
 * measurementLive: it redraws the measurement (graphics, length, area and title) for the map as it
 * now stands.
 */
final class MeasureEventBlock implements Function2<Object, Continuation<? super Unit>, Object> {
    private final MeasureFragment fragment;

    MeasureEventBlock(MeasureFragment fragment, Continuation<? super Unit> continuation) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        fragment.getMeasureViewModel().updateMeasurement();
        return Unit.INSTANCE;
    }
}
