/*
 * Supplier that returns the host activity's ViewModelStore, so view models resolved through it are
 * shared at activity scope. It throws IllegalStateException when the start fragment is not
 * attached.
 */
package com.esri.fieldmaps;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StartFragmentViewModelStoreProvider2 extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public StartFragmentViewModelStoreProvider2(StartFragment startFragment) {
        super(0);
        this.fragment = startFragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
