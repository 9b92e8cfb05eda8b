/*
 * Reacts to each location provider state change in one of two modes fixed at construction. Outside
 * reconnect mode, the only effect is on Disconnected, which cancels the view model's pending
 * clearRequest. In reconnect mode every state is mapped to a connection notification on the view
 * model. create copies both the mode and the view model into each new instance, so every emission
 * runs with the same settings.
 */
package com.esri.fieldmaps;

import app.editing.CoroutineLauncher;
import app.location2.LocationProvider;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.esri.fieldmaps.MainViewModel$startLocationService$2",
        f = "MainViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class ConnectionStateCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object state;
    // Chosen once by the caller and copied into every instance made by create; it picks which
    // branch below runs.
    public final boolean isReconnect;
    public final MainViewModel viewModel;

    public ConnectionStateCollector(boolean isReconnect, MainViewModel viewModel, kotlin.coroutines.Continuation<? super ConnectionStateCollector> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.isReconnect = isReconnect;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object state, Object continuation) {
        return ((ConnectionStateCollector) (Object) create((LocationProvider.ProviderState) state, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        ConnectionStateCollector observer = new ConnectionStateCollector(isReconnect, viewModel, (kotlin.coroutines.Continuation) continuation);
        observer.state = value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) observer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);

        LocationProvider.ProviderState state = (LocationProvider.ProviderState) this.state;

        // Outside reconnect mode, every state but Disconnected is ignored.
        if (!isReconnect && state == LocationProvider.ProviderState.Disconnected) {
            CoroutineLauncher.cancel(viewModel.clearRequest);
        } else if (isReconnect) {
            // Connecting shows Reconnecting, Connected shows ConnectionRestored, and the three
            // disconnect-like states all show ConnectionLost.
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
                // Any other provider state maps to None.
                default:
                    MainViewModel.showConnectionNotification(viewModel, MainViewModel.ConnectionState2.None);
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
