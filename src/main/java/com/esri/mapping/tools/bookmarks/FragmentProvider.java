/*
 * Returns the fragment it was built with on every call; it is the first step in the lazy chain
 * that finds the view model store owner.
 */
package com.esri.mapping.tools.bookmarks;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public FragmentProvider(Fragment use) {
        super(0);
        fragment = use;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}
