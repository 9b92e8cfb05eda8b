package com.esri.fieldmaps

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the view model store of the lazily resolved owner.
 */
class OwnerViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
	/**
	 * Reading the lazy value resolves the owner on the first call, not when this is constructed.
	 */
	override fun invoke() = owner.value.viewModelStore
}
