/*
 * Yields the activity's ViewModelStore at call time, giving MainFragment view models that live at
 * activity scope; invoking it while the fragment is detached throws from requireActivity.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class MainFragmentViewModelStoreProvider3 extends Lambda implements Function0 {
    public final Fragment fragment;

    public MainFragmentViewModelStoreProvider3(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
