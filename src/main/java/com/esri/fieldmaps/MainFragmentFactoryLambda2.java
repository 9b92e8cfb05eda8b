/*
 * On every call, returns the default ViewModel factory of the activity hosting the given
 * MainFragment, looked up at call time rather than at construction.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


// Supplies the activity's default ViewModel factory.
public final class MainFragmentFactoryLambda2 extends Lambda implements Function0 {
    public final Fragment fragment;

    public MainFragmentFactoryLambda2(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override // Function0
    public final Object invoke() {
        // Throws IllegalStateException if the fragment is not attached when invoked.
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
