package com.esri.fieldmaps

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the owner produced by the given provider.
 */
class OwnerStoreProvider(private val provider: FragmentProvider) : () -> ViewModelStoreOwner {
	/**
	 * Works because a Fragment is itself a ViewModelStoreOwner, so no cast is needed.
	 */
	override fun invoke(): ViewModelStoreOwner = provider()
}
