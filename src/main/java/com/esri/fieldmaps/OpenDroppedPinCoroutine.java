/*
 * Coroutine body that makes the view model's graphics overlay visible and adds the dropped-pin
 * graphic to it. It never suspends, so one pass of invokeSuspend completes it. invoke builds a
 * fresh instance through create with the same view model and graphic and runs it with Unit,
 * ignoring the scope argument.
 */
package com.esri.fieldmaps;

import com.esri.arcgisruntime.mapping.view.Graphic;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.map.MapViewModel;

// Coroutine[com.esri.fieldmaps.MainViewModel$openDroppedPin]$2
@DebugMetadata(c = "com.esri.fieldmaps.MainViewModel$openDroppedPin$2", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class OpenDroppedPinCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Graphic graphic;
    public final MainViewModel viewModel;

    public OpenDroppedPinCoroutine(MainViewModel viewModel, Graphic graphic, Continuation<? super OpenDroppedPinCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.graphic = graphic;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenDroppedPinCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance per start keeps each run's state apart from this one.
        return (Continuation<Unit>) (Continuation) new OpenDroppedPinCoroutine(this.viewModel, this.graphic, (Continuation) continuation);
    }

    @Override // BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Held as a MapViewModel, whose overlay accessor supplies the graphics overlay.
        MapViewModel mapViewModel = this.viewModel;
        // Visibility is set before adding, so the pin shows even if the overlay was hidden.
        mapViewModel.getGraphicsOverlay().setVisible(true);
        mapViewModel.getGraphicsOverlay().getGraphics().add(this.graphic);
        return Unit.INSTANCE;
    }
}
