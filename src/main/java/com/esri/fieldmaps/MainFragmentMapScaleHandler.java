package com.esri.fieldmaps;

import base.Unit;
import functions.Function1;
import lang.Intrinsics;
import lang.Lambda;
import mapview.MapExtentUtils;

/**
 * Resets the map view's rotation on each Unit event, whatever the class name says about scale.
 */
public final class MainFragmentMapScaleHandler extends Lambda implements Function1 {
    public final MainFragment fragment;

    public MainFragmentMapScaleHandler(MainFragment mainFragment) {
        super(1);
        this.fragment = mainFragment;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        Intrinsics.e((Unit) obj, "it");
        MainFragment.Companion companion = MainFragment.Companion;
        MapExtentUtils.resetRotation(this.fragment.getMapView());
        return Unit.a;
    }
}
