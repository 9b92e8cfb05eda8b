package com.esri.fieldmaps

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Returns the activity's view model store.
 */
class ActivityStoreResolver(private val fragment: Fragment) : () -> ViewModelStore {
	/**
	 * Throws IllegalStateException when the fragment is detached from its activity.
	 */
	override fun invoke() = fragment.requireActivity().viewModelStore
}
