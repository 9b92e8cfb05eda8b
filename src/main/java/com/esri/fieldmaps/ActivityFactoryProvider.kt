package com.esri.fieldmaps

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Returns the activity's default view model provider factory.
 */
class ActivityFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
	/**
	 * The activity's factory is used, so the view models end up scoped to the activity.
	 */
	override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
