/*
 * Turns off the map's location auto-pan when told that the location provider is disconnected. Each
 * call through invoke builds a fresh instance holding the Boolean argument and runs it right away.
 * Because the body never suspends, the result is always Unit.
 */
package app.map;


import kotlin.jvm.functions.Function2;

import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.arcgisruntime.mapping.view.MapView;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(
        c = "com.esri.mapping.MapViewModel$isLocationProviderConnected$2$1",
        f = "MapViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class AutoPanOffContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean connected;
    public final MapViewModel viewModel;

    public AutoPanOffContinuation(MapViewModel $viewModel, Continuation<? super AutoPanOffContinuation> $continuation) {
        super(2, (Continuation) $continuation);

        this.viewModel = $viewModel;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        boolean isConnected = ((Boolean)value).booleanValue();
        // The argument must be a Boolean, or the cast throws ClassCastException.
        return ((AutoPanOffContinuation)(Object)this.create(isConnected, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        AutoPanOffContinuation continuation = new AutoPanOffContinuation(this.viewModel, (Continuation) completion);
        // The flag goes on the new instance, so repeated calls do not share state.
        continuation.connected = ((Boolean)value).booleanValue();
        return (Continuation)continuation;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the delivered result carries a failure, that failure is rethrown before any work.
        kotlin.ResultKt.throwOnFailure($result);
        // When connected, nothing is changed.
        if (this.connected) {
            return Unit.INSTANCE;
        } else {
            LocationDisplay locationDisplay = null;
            // With no map view, or no location display, there is nothing to change and the call
            // just returns.
            MapView mapView = this.viewModel.getMapView();
            if (mapView != null) {
                locationDisplay = mapView.getLocationDisplay();
            }

            // Stop auto-panning once the location provider is disconnected.
            if (locationDisplay != null) {
                locationDisplay.setAutoPanMode(LocationDisplay.AutoPanMode.OFF);
            }

            return Unit.INSTANCE;
        }
    }
}
