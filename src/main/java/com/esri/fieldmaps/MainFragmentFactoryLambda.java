/*
 * Supplies the host activity's default ViewModelProvider.Factory to the MainFragment, so view
 * models it requests are built the way the activity would build them.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainFragmentFactoryLambda extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment $this_viewModels;

    public MainFragmentFactoryLambda(MainFragment fragment) {
        super(0);
        $this_viewModels = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The factory comes from the activity, not the fragment; requireActivity throws when the
        // fragment has no activity.
        ViewModelProvider.Factory defaultViewModelProviderFactory = $this_viewModels.requireActivity().getDefaultViewModelProviderFactory();
        // Fails at once with a named message if the platform returns null.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
