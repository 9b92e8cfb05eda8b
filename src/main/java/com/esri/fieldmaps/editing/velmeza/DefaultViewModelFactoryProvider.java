/*
 * Returns the activity's default view-model factory for the wrapped fragment. onDismiss pairs it
 * with the activity store and extras providers to look up the shared action handler.
 */
package com.esri.fieldmaps.editing.velmeza;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;



public final class DefaultViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public DefaultViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
