/*
 * Lazily yields the ViewModelStore of whatever activity hosts the given fragment at call time, so
 * view models are activity-scoped; calling it before attachment throws from requireActivity.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class RequireActivityViewModelStore extends Lambda implements Function0 {
    public final Fragment fragment;

    public RequireActivityViewModelStore(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
