/*
 * Supplies the default CreationExtras of the activity that hosts the MainFragment, for view models
 * shared at activity scope.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainFragmentBackStackLambda extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Fragment $this_activityViewModels;

    public MainFragmentBackStackLambda(MainFragment fragment) {
        super(0);
        $this_activityViewModels = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        // requireActivity throws if the fragment is detached, so call this only while it is
        // attached.
        return $this_activityViewModels.requireActivity().getDefaultViewModelCreationExtras();
    }
}
