/*
 * Connectivity callback for network availability. When a network becomes available, changes
 * capabilities or is lost, it recomputes availability with isNetworkAvailable on the stored
 * context and writes the result into the owning holder's state flow.
 */
package app.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.extensions.ContextUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

    public final NetworkStateHolder owner;
    public final Context context;

    public NetworkStateCallback(final NetworkStateHolder owner,
                                 final Context context) {
        super();
        this.owner = owner;
        this.context = context;
    }

    /**
     * The value comes from the context, not from the Network passed to the callbacks, so it
     * reflects what that helper reports overall rather than the single network that changed.
     */
    public final void publishState() {
        owner.mutableState.setValue(ContextUtilsKt.isNetworkAvailable(context));
    }

    @Override
    public final void onAvailable(final Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        super.onAvailable(network);
        publishState();
    }

    @Override
    public final void onCapabilitiesChanged(final Network network,
                                            final NetworkCapabilities networkCapabilities) {
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(networkCapabilities, "networkCapabilities");
        super.onCapabilitiesChanged(network, networkCapabilities);
        publishState();
    }

    @Override
    public final void onLost(final Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        super.onLost(network);
        publishState();
    }
}
