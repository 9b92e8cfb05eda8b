package com.esri.utilities.camera;

import androidx.activity.result.d_2;

import internal.Lambda;

import functions.Function0;

import stdlib.Lazy;

/**
 * Gives the view model store of the lazily resolved owner. The owner is resolved on first use.
 */
public final class OwnerViewModelStoreGetter extends Lambda implements Function0 {
	public final Lazy ownerLazy;
	
	
	public OwnerViewModelStoreGetter(Lazy ownerLazy) {
		this.ownerLazy = ownerLazy;
		super(0);
	}
	
	
	@Override
	public final Object invoke() {
		return d_2.b(this.ownerLazy, "owner.viewModelStore");
	}
}
