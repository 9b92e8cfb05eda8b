/*
 * Returns the ViewModelStore of the owner held in a lazy, creating the owner on first call; for
 * CameraViewModel that store is the fragment's own.
 */
package com.esri.utilities.camera;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;


public final class OwnerViewModelStoreGetter extends Lambda implements Function0 {
	public final Lazy ownerLazy;
	
	
	public OwnerViewModelStoreGetter(Lazy ownerLazy) {
		this.ownerLazy = ownerLazy;
		super(0);
	}
	
	
	@Override
	public final Object invoke() {
		return ((androidx.lifecycle.ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
	}
}
