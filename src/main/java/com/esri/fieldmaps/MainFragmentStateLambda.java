/*
 * Supplies the default CreationExtras of the activity that hosts the MainFragment, used when
 * creating activity-scoped view models.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainFragmentStateLambda extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Fragment $this_activityViewModels;

    public MainFragmentStateLambda(MainFragment fragment) {
        super(0);
        $this_activityViewModels = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        // Throws if called while the fragment is detached from its activity.
        return $this_activityViewModels.requireActivity().getDefaultViewModelCreationExtras();
    }
}
