package com.esri.fieldmaps

import androidx.fragment.app.Fragment

/**
 * Returns the fragment itself.
 */
class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
	/**
	 * Hands back the same fragment on every call rather than a new or copied one.
	 */
	override fun invoke() = fragment
}
