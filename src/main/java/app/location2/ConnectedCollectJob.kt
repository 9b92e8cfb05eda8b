/*
 * Copies every stale value from the data source into the shared indoors state.
 */
package app.location2

class ConnectedCollectJob(private val service: LocationProviderDataSource) {
  suspend fun run() {
    service.stale.collect {
      GnssServices.indoorsState.value = it
    }
  }
}
