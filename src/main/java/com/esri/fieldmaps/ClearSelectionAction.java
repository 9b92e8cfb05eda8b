/*
 * A no-argument callback that, when run, sets the captured fragment's actionBarHelper field to
 * null and returns Unit.
 */
package com.esri.fieldmaps;

public final class ClearSelectionAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final MainFragment fragment;

    public ClearSelectionAction(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke() {
        MainFragment.Companion companion = MainFragment.Companion;
        this.fragment.actionBarHelper = null;
        return kotlin.Unit.INSTANCE;
    }
}
