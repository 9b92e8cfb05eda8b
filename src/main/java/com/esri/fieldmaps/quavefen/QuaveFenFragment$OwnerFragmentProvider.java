/*
 * Zero-argument Kotlin function that returns the fragment passed to its constructor, so
 * QuaveFenFragment can use that fragment as the owner of its ViewModelStore.
 */
package com.esri.fieldmaps.quavefen;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class QuaveFenFragment$OwnerFragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public QuaveFenFragment$OwnerFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}
