package com.esri.fieldmaps;

import base.Unit;
import functions.Function1;
import lang.Intrinsics;
import lang.Lambda;

/**
 * Refreshes the GPS banner on each Unit event.
 */
public final class MainFragmentRefreshHandler extends Lambda implements Function1 {
    public final MainFragment fragment;

    public MainFragmentRefreshHandler(MainFragment mainFragment) {
        super(1);
        this.fragment = mainFragment;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        Intrinsics.e((Unit) obj, "it");
        MainFragment.Companion companion = MainFragment.Companion;
        this.fragment.refreshGpsBanner();
        return Unit.a;
    }
}
