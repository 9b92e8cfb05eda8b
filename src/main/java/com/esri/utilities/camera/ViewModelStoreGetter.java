/*
 * Returns the hosting activity's ViewModelStore at call time, so the shared PhotoPreviewViewModel
 * lives in the activity's store.
 */
package com.esri.utilities.camera;

import androidx.fragment.app.Fragment;



import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreGetter extends Lambda implements Function0 {
	public final Fragment fragment;
	
	
	public ViewModelStoreGetter(Fragment fragment) {
		this.fragment = fragment;
		super(0);
	}
	
	
	@Override
	public final Object invoke() {
		return this.fragment.requireActivity().getViewModelStore();
	}
}
