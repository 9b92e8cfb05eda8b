package com.esri.fieldmaps

import app.location2.ProviderState

/**
 * Creates a new [ProviderState].
 */
object DefaultRepositoryFactory : () -> ProviderState {
	/**
	 * Each call builds a fresh ProviderState, so callers never share one instance.
	 */
	override fun invoke() = ProviderState()
}
