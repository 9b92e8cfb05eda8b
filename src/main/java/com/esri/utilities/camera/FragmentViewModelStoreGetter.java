package com.esri.utilities.camera;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Resolves the creation extras of the fragment's activity at call time, not at construction.
 */
public final class FragmentViewModelStoreGetter extends Lambda implements Function0 {
	public final Fragment fragment;
	
	
	public FragmentViewModelStoreGetter(Fragment fragment) {
		this.fragment = fragment;
		super(0);
	}
	
	
	@Override
	public final Object invoke() {
		return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
	}
}
