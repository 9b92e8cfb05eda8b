/*
 * Returns the hosting activity's default view-model factory when invoked; TracksUploadFragment
 * uses it with StoreProvider and ActivityExtrasProvider to build a view model scoped to the
 * activity.
 */
package com.esri.fieldmaps.profile;

import androidx.fragment.app.Fragment;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda implements Function0 {
    public final Fragment owner;

    public FactoryProvider(Fragment fragment) {
        super(0);
        this.owner = fragment;
    }

    @Override
    public final Object invoke() {
        return owner.requireActivity().getDefaultViewModelProviderFactory();
    }
}
