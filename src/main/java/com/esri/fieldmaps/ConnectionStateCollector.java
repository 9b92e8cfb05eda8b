package com.esri.fieldmaps;

import app.editing.CoroutineLauncher;
import app.location2.LocationProvider;

/**
 * Coroutine step run for each provider state. isReconnect chooses between cancelling a pending
 * request and showing reconnect notifications.
 */
@vd.e_2(
        c = "com.esri.fieldmaps.MainViewModel$startLocationService$2",
        f = "MainViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class ConnectionStateCollector extends vd.i_2 implements be.p_2 {
    public Object state;
    public final boolean isReconnect;
    public final MainViewModel viewModel;

    public ConnectionStateCollector(boolean isReconnect, MainViewModel viewModel, td.d_2<? super ConnectionStateCollector> continuation) {
        super(2, (td.d_2) continuation);
        this.isReconnect = isReconnect;
        this.viewModel = viewModel;
    }

    @Override
    public final Object q(Object state, Object continuation) {
        return ((ConnectionStateCollector) (Object) v((LocationProvider.ProviderState) state, (td.d_2) continuation)).y(rd.o_2.a);
    }

    @Override
    public final td.d_2<rd.o_2> v(Object value, td.d_2<?> continuation) {
        ConnectionStateCollector observer = new ConnectionStateCollector(isReconnect, viewModel, (td.d_2) continuation);
        observer.state = value;
        return (td.d_2<rd.o_2>) (td.d_2) observer;
    }

    @Override
    public final Object y(Object obj) {
        ud.a_2 coroutineSingletons = ud.a_2.COROUTINE_SUSPENDED;
        ad.e_2.i0(obj);

        LocationProvider.ProviderState state = (LocationProvider.ProviderState) this.state;

        // Without reconnect, only Disconnected acts, by cancelling clearRequest. All other states
        // are ignored.
        if (!isReconnect && state == LocationProvider.ProviderState.Disconnected) {
            CoroutineLauncher.cancel(viewModel.clearRequest);
        } else if (isReconnect) {
            // Disconnected, Disconnecting and ConnectionLost all show ConnectionLost. Connecting
            // shows Reconnecting and Connected shows ConnectionRestored. Any other state shows
            // None.
            switch (state) {
                case Connecting:
                    MainViewModel.showConnectionNotification(viewModel, MainViewModel.ConnectionState2.Reconnecting);
                    break;
                case Connected:
                    MainViewModel.showConnectionNotification(viewModel, MainViewModel.ConnectionState2.ConnectionRestored);
                    break;
                case Disconnected:
                case Disconnecting:
                case ConnectionLost:
                    MainViewModel.showConnectionNotification(viewModel, MainViewModel.ConnectionState2.ConnectionLost);
                    break;
                default:
                    MainViewModel.showConnectionNotification(viewModel, MainViewModel.ConnectionState2.None);
            }
        }

        return rd.o_2.a;
    }
}
