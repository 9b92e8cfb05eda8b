package com.esri.fieldmaps

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provides the owner's default creation extras for a view model, or empty ones.
 */
class CreationExtrasProvider(private val lazyOwner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
	
	/**
	 * Resolves the lazy owner on each call, so the owner must be ready by then.
	 */
	override fun invoke(): CreationExtras {
		val owner = lazyOwner.value
		// Owners without a default factory get the empty extras instead of failing.
		return when (owner) {
			is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
			else -> CreationExtras.Empty
		}
	}
}
