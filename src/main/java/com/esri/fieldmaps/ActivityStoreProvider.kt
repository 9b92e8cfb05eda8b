package com.esri.fieldmaps

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Returns the activity's view model store.
 */
class ActivityStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
	/**
	 * Throws IllegalStateException when the fragment is not attached to an activity.
	 */
	override fun invoke() = fragment.requireActivity().viewModelStore
}
