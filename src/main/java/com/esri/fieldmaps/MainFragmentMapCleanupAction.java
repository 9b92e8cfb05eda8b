package com.esri.fieldmaps;

import com.esri.mapping.MapFragment;

import scopes.ViewModelScopeKt;

public final class MainFragmentMapCleanupAction extends ce.k_2 implements be.a_2 {
    public final MainFragment fragment;

    public MainFragmentMapCleanupAction(MainFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object r() {
        MainFragment.Companion companion = MainFragment.Companion;
        MapFragment mapFragment = fragment;
        // The fragment scope call runs before actionBarHelper is cleared. Both run on every call.
        ViewModelScopeKt.getFragmentScope(mapFragment).o();
        mapFragment.actionBarHelper = null;
        return rd.o_2.a;
    }
}
