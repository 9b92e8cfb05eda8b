package com.esri.fieldmaps

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Returns the activity's default view model provider factory.
 */
class ActivityFactoryResolver(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
	/**
	 * Throws IllegalStateException if the fragment has no activity at call time.
	 */
	override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
