/*
 * Lazily yields the host activity's default CreationExtras each time invoke runs. Because it goes
 * through requireActivity, it throws IllegalStateException when the fragment has no activity.
 */
package com.esri.fieldmaps;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainFragmentNavGraphProvider extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public MainFragmentNavGraphProvider(MainFragment mainFragment) {
        this.fragment = mainFragment;
        super(0);
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
