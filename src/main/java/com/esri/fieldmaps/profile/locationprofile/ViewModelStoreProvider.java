package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.p_2;

import functions.Function0;

import jvm.Lambda;

/**
 * Second store supplier passed for the activity-scoped view model; it goes through the fragment's
 * a0 result.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final p_2 fragment;

    public ViewModelStoreProvider(p_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.a0().g();
    }
}
