/*
 * Maps a location provider state to whether the connection counts as active. Disabled,
 * Disconnected and Disconnecting give false, and every other state, null included, gives true.
 */
package app.map;

import androidx.arch.core.util.Function;

import app.location2.LocationProvider;

public final class ConnectionActiveMapper<I, O> implements Function {
    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        LocationProvider.ProviderState providerState = (LocationProvider.ProviderState) obj;
        return Boolean.valueOf((providerState == LocationProvider.ProviderState.Disabled || providerState == LocationProvider.ProviderState.Disconnected || providerState == LocationProvider.ProviderState.Disconnecting) ? false : true);
    }
}
