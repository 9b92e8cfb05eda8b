/*
 * Supplier that returns the default CreationExtras of the activity hosting the start fragment.
 * requireActivity throws IllegalStateException if the fragment is detached when invoke runs.
 */
package com.esri.fieldmaps;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StartFragmentNavGraphProvider extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public StartFragmentNavGraphProvider(StartFragment startFragment) {
        this.fragment = startFragment;
        super(0);
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
