package app.location2

class LocationDataSourceCollectJob(private val service: LocationProviderDataSource) {
  suspend fun run() {
    // Suspends until the scope is cancelled, mirroring each location into the shared state.
    service.location.collect {
      GnssServices.locationState.value = it
    }
  }
}
