package com.esri.fieldmaps;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import app.ui.NetworkMonitor;

import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The device on a network, as the application's network callback reports it (a test's tear-down sets NetworkMonitor.activeNetwork back to null). */
public final class TestNetwork {
    private TestNetwork() {
    }

    /** Connects the device through the transport (NetworkCapabilities.TRANSPORT_*) of the network type (ConnectivityManager.TYPE_*). */
    public static void connect(Context context, int transport, int type) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivity.getActiveNetwork();
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(transport);
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        NetworkMonitor.networkCallback.onAvailable(network);
    }

    /** Connects the device through Wi-Fi. */
    public static void connectWifi(Context context) {
        connect(context, NetworkCapabilities.TRANSPORT_WIFI, ConnectivityManager.TYPE_WIFI);
    }
}
