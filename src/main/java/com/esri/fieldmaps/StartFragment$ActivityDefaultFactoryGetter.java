/*
 * Returns the default ViewModelProvider.Factory of the activity hosting the captured fragment,
 * read afresh on each call. Calling it while the fragment is detached throws from requireActivity.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

public final class StartFragment$ActivityDefaultFactoryGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public StartFragment$ActivityDefaultFactoryGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
