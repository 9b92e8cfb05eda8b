/*
 * Release callback for the main fragment that calls o on its scope obtained from ViewModelScopeKt
 * and then clears the action bar helper, returning Unit.
 */
package com.esri.fieldmaps;

import com.esri.mapping.MapFragment;

import scopes.ViewModelScopeKt;

public final class MainFragmentMapReleaseAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final MainFragment fragment;

    public MainFragmentMapReleaseAction(MainFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        MainFragment.Companion companion = MainFragment.Companion;
        MapFragment mapFragment = fragment;
        ViewModelScopeKt.getFragmentScope(mapFragment).o();
        // Cleared after the scope call, so the helper is still present while o runs.
        mapFragment.actionBarHelper = null;
        return kotlin.Unit.INSTANCE;
    }
}
