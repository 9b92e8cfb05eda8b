/*
 * Supplies the hosting activity's default ViewModelProvider factory, read on each call, so view
 * models resolved with it are built by the activity's factory; a detached fragment makes
 * requireActivity throw.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.Fragment;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityDefaultViewModelFactory extends Lambda implements Function0 {

    public final Fragment fragment;

    public ActivityDefaultViewModelFactory(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {

        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

}
