/*
 * Copies every provider status from the data source into the shared heading state.
 */
package app.location2

class ProviderStateCollectJob(private val service: LocationProviderDataSource) {
  suspend fun run() {
    service.providerStatus.collect {
      GnssServices.headingState.value = it
    }
  }
}
