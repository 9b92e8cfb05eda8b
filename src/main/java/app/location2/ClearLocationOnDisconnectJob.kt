/*
 * Watches the provider state and, each time it becomes Disconnected, clears both the shared
 * location state and the current data source's location; run suspends for as long as the flow is
 * collected.
 */
package app.location2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class ClearLocationOnDisconnectJob(private val stateFlow: StateFlow<LocationProvider.ProviderState>) {
  suspend fun run() {
    stateFlow.collect(Sink)
  }
  private object Sink: FlowCollector<LocationProvider.ProviderState> {
    override suspend fun emit(value: LocationProvider.ProviderState) {
      if(value == LocationProvider.ProviderState.Disconnected) {
        // The data source is looked up on each event, so the one current at disconnect is cleared.
        val dataSource = GnssServices.getDataSource()
        GnssServices.locationState.value = null
        dataSource.mutableLocation.value = null
      }
    }

  }
}
