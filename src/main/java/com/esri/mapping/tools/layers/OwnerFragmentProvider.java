/*
 * Returns the fragment it was built with; LayersFragment passes itself, so its own view model
 * store backs the layers view model.
 */
package com.esri.mapping.tools.layers;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class OwnerFragmentProvider extends Lambda implements Function0 {
    public OwnerFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }

    public final Fragment fragment;
}
