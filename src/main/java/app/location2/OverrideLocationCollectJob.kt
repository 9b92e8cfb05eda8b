/*
 * Re-publishes the provider's data source through the manager on every update the provider emits.
 */
package app.location2

class OverrideLocationCollectJob(
  private val provider: LocationProvider,
  private val locationSetup: LocationProviderManager
) {
  suspend fun run() {
    (provider as InternalLocationProvider).updates.collect {
      with(locationSetup) { provider.publishDataSource() }
    }
  }
}
