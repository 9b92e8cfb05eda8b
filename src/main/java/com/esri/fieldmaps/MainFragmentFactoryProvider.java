/*
 * Returns the default ViewModelProvider.Factory of the activity hosting the main fragment, not the
 * fragment's own. requireActivity throws IllegalStateException when this is invoked while the
 * fragment is not attached.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class MainFragmentFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

    public final Fragment fragment;

    public MainFragmentFactoryProvider(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
