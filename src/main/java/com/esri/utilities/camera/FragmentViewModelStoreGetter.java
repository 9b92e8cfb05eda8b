package com.esri.utilities.camera;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Resolves a0().g() of the fragment at call time, not at construction.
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
