/*
 * A location provider that reports Connected from construction and never produces data. start
 * succeeds at once, stop does nothing, and the location and satellite flows stay null.
 */
package app.location2;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.Continuation;

public final class StubLocationProvider implements LocationProvider {
    public final MutableStateFlow<GnssLocation> locationState;
    public final MutableStateFlow<SatelliteCount> satelliteState;
    public final MutableStateFlow<ProviderState> connectionState;

    public StubLocationProvider() {
        this.locationState = StateFlowKt.MutableStateFlow(null);
        this.satelliteState = StateFlowKt.MutableStateFlow(null);
        // The state is Connected even before start, and no method here changes it.
        this.connectionState = StateFlowKt.MutableStateFlow(ProviderState.Connected);
    }

    @Override
    public Object start(Continuation<? super StartResult> continuation) {
        return StartResult.Success.instance;
    }

    @Override
    public void stop() {
    }

    @Override
    public MutableStateFlow<ProviderState> getState() {
        return this.connectionState;
    }

    @Override
    public MutableStateFlow<GnssLocation> getLocation() {
        return this.locationState;
    }

    @Override
    public MutableStateFlow<SatelliteCount> getSatellites() {
        return this.satelliteState;
    }
}
