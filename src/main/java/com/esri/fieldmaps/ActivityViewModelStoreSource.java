package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import stores.FragmentStoreHelper;

public final class ActivityViewModelStoreSource extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public ActivityViewModelStoreSource(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return FragmentStoreHelper.getViewModelStore(fragment, "requireActivity().viewModelStore");
    }
}
