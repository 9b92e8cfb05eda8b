/*
 * A no-argument callback that runs the static StartFragment.initializeFragment on the
 * StartFragment captured at construction and returns Unit; it holds no other state.
 */
package com.esri.fieldmaps;

public final class StartFragment$Init$StartFragmentInitAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final StartFragment fragment;

    public StartFragment$Init$StartFragmentInitAction(StartFragment startFragment) {
        super(0);
        this.fragment = startFragment;
    }

    @Override
    public final Object invoke() {
        StartFragment.initializeFragment(this.fragment);
        return kotlin.Unit.INSTANCE;
    }
}
