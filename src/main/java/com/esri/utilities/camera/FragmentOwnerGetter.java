/*
 * Returns the fragment it was built with; wrapped by OwnerStoreOwnerGetter, it makes that fragment
 * the store owner for CameraViewModel.
 */
package com.esri.utilities.camera;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class FragmentOwnerGetter extends Lambda implements Function0 {
	public final Fragment fragment;
	
	
	public FragmentOwnerGetter(Fragment fragment) {
		this.fragment = fragment;
		super(0);
	}
	
	
	@Override
	public final Object invoke() {
		return this.fragment;
	}
}
