/*
 * Returns the view-model store of the activity that hosts the wrapped fragment. A view model
 * fetched through it is shared at activity scope rather than kept per fragment.
 */
package com.esri.fieldmaps.editing.velmeza;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;



public final class ActivityViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
