/*
 * Starts its provider through the manager and stores the returned result in the manager's
 * startResult.
 */
package app.location2

class LocationProviderCollector(
	private val manager: LocationProviderManager,
	private val provider: LocationProvider,
) {
	suspend fun collect() {
		manager.startResult.value = manager.startLocationProvider(provider)
	}
}
