/*
 * Supplies the hosting activity's default ViewModel factory, looked up at each call;
 * CameraFragment uses it for the activity-scoped shared view model.
 */
package com.esri.utilities.camera;

import androidx.fragment.app.Fragment;



import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class DefaultFactoryGetter extends Lambda implements Function0 {
	public final Fragment fragment;
	
	
	public DefaultFactoryGetter(Fragment fragment) {
		this.fragment = fragment;
		super(0);
	}
	
	
	@Override
	public final Object invoke() {
		return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
	}
}
