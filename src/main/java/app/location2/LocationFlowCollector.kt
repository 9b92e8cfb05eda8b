/*
 * Hands its provider to the manager by emitting it into deviceChannel.
 */
package app.location2

class LocationFlowCollector(private val manager: LocationProviderManager, private val provider: LocationProvider) {
	suspend fun collect() {
		manager.deviceChannel.emit(provider)
	}
}
