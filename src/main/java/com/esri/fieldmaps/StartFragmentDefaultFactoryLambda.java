/*
 * Supplies the host activity's default ViewModelProvider.Factory to the StartFragment, so
 * activity-scoped view models it requests are built by the activity's factory.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StartFragmentDefaultFactoryLambda extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment $this_viewModels;

    public StartFragmentDefaultFactoryLambda(StartFragment fragment) {
        super(0);
        $this_viewModels = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Throws if the StartFragment is not attached to an activity when invoked.
        ViewModelProvider.Factory defaultViewModelProviderFactory = $this_viewModels.requireActivity().getDefaultViewModelProviderFactory();
        // Fails with a named message if the platform returns a null factory.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
