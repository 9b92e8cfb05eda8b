/*
 * Chooses the factory for a view model whose store owner comes from a lazy. It is the owner's
 * default factory when the owner offers one, otherwise the given fragment's default factory.
 */
package com.esri.utilities.camera;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

public final class OwnerViewModelFactoryGetter extends Lambda implements Function0 {
	public final Fragment fragment;
	
	public final Lazy ownerLazy;
	
	
	public OwnerViewModelFactoryGetter(Fragment fragment, Lazy ownerLazy) {
		this.fragment = fragment;
		this.ownerLazy = ownerLazy;
		super(0);
	}
	
	
	@Override
	public final Object invoke() {
		ViewModelProvider.Factory factory;
		ViewModelStoreOwner ownerOwner = (ViewModelStoreOwner) this.ownerLazy.getValue();
		HasDefaultViewModelProviderFactory extrasOwner;
		if (ownerOwner instanceof HasDefaultViewModelProviderFactory) {
			extrasOwner = (HasDefaultViewModelProviderFactory)ownerOwner;
		}else {
			extrasOwner = null;
		}
		// Covers both cases where the owner cannot help: it offers no default factory, or that
		// getter returns null.
		if (extrasOwner == null || (factory = extrasOwner.getDefaultViewModelProviderFactory()) == null) {
			factory = this.fragment.getDefaultViewModelProviderFactory();
		}
		// Fails at once if neither source produced a factory, instead of handing null to the
		// view-model machinery.
		Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
		return factory;
	}
}
