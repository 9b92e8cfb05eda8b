/*
 * Supplies the default CreationExtras of the activity that hosts a fragment, for creating a view
 * model scoped to that activity.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentStateLambda extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Fragment $parentFragment;

    public FragmentStateLambda(Fragment fragment) {
        super(0);
        $parentFragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        // Throws if the fragment is not attached.
        return this.$parentFragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
