package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

/**
 * Supplies the fragment itself as the owner, so view models obtained through it are scoped to this
 * fragment.
 */
public final class StartFragment$FragmentOwnerGetter extends ce.k_2 implements be.a_2 {
    public final Fragment fragment;

    public StartFragment$FragmentOwnerGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object r() {
        return this.fragment;
    }
}
