/*
 * Holds the most recently reported network in a static field. The shared callback stores the
 * network on onAvailable and clears the field on any onLost, whichever network was lost. The field
 * changes only while this callback is registered with a ConnectivityManager.
 */
package app.ui;

import android.net.ConnectivityManager;
import android.net.Network;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkMonitor {
    
    public static Network activeNetwork;
    
    public static final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            Intrinsics.checkNotNullParameter(network, "network");
            activeNetwork = network;
            super.onAvailable(network);
        }
        
        @Override
        public void onLost(Network network) {
            Intrinsics.checkNotNullParameter(network, "network");
            activeNetwork = null;
            super.onLost(network);
        }
    };
}
