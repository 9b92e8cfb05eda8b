package com.esri.fieldmaps

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Returns the fragment's arguments, failing when there are none.
 */
class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
	/**
	 * Missing arguments fail at once with IllegalStateException instead of passing a null bundle
	 * on.
	 */
	override fun invoke() = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
