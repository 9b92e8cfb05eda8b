/*
 * Zero-argument function returning the fragment it was given. EditMultipleFragment uses it to
 * supply itself as the view-model store owner.
 */
package com.esri.fieldmaps.editing.editmultiple;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}
