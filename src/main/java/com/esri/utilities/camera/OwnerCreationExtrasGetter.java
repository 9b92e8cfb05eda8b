/*
 * Yields the creation extras for a view model whose store owner comes from a lazy. These are the
 * owner's default extras if it offers a default factory, otherwise CreationExtras.Empty.
 */
package com.esri.utilities.camera;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;


import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class OwnerCreationExtrasGetter extends Lambda implements Function0 {
	public final Lazy ownerLazy;
	
	
	public OwnerCreationExtrasGetter(Lazy ownerLazy) {
		this.ownerLazy = ownerLazy;
		super(0);
	}
	
	
	@Override
	public final Object invoke() {
		// Reading the lazy here creates the owner on first use.
		ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.ownerLazy.getValue();
		boolean isExtrasOwner = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory;
		CreationExtras extras = null;
		HasDefaultViewModelProviderFactory extrasOwner;
		if (isExtrasOwner) {
			extrasOwner = (HasDefaultViewModelProviderFactory)viewModelStoreOwner;
		}else {
			extrasOwner = null;
		}
		if (extrasOwner != null) {
			extras = extrasOwner.getDefaultViewModelCreationExtras();
		}
		// Falls back to the empty extras, so the caller always receives a non-null value.
		return extras == null ? CreationExtras.Empty.INSTANCE : extras;
	}
}
