/*
 * Hands each provider emitted by the manager's device flow to the current data source, so the data
 * source always follows the latest device.
 */
package app.location2

import kotlinx.coroutines.flow.FlowCollector

class ProviderManagerCollectJob(private val service: LocationProviderManager) {
  suspend fun run() {
    service.deviceFlow.collect(Sink)
  }
  private object Sink : FlowCollector<LocationProvider> {
    override suspend fun emit(value: LocationProvider) {
      GnssServices.getDataSource().setLocationProvider(value)
    }

  }
}
