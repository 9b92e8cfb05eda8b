package com.esri.fieldmaps

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Returns the activity's default view model creation extras.
 */
class ActivityExtrasProvider(private val fragment: Fragment) : () -> CreationExtras {
	/**
	 * Throws IllegalStateException if the fragment has no activity at call time.
	 */
	override fun invoke() = fragment.requireActivity().defaultViewModelCreationExtras
}
