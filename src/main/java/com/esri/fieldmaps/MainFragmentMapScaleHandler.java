/*
 * An event handler that takes a Unit signal and resets the rotation of the fragment's map view
 * each time it fires.
 */
package com.esri.fieldmaps;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.portal.MapViewKtKt;

public final class MainFragmentMapScaleHandler extends Lambda implements Function1 {
    public final MainFragment fragment;

    public MainFragmentMapScaleHandler(MainFragment mainFragment) {
        super(1);
        this.fragment = mainFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument carries no data. The cast and check only require a non-null Unit, and null
        // throws before the rotation is reset.
        Intrinsics.checkNotNullParameter((Unit) obj, "it");
        MainFragment.Companion companion = MainFragment.Companion;
        MapViewKtKt.resetRotation(this.fragment.getMapView());
        return Unit.INSTANCE;
    }
}
