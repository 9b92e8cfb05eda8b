/*
 * Reacts to each Boolean acquiring value. When the value is true, it builds a fresh
 * AcquisitionViewModel, turns on its enabled and visible flags, stores it as the view model's
 * currentSelection and publishes it to mapUiStateLiveData. When the value is false, it drops
 * currentSelection and clears the map UI state only if that state still holds the same selection.
 * create copies the value into acquiringState on a new instance, and invoke runs create and then
 * invokeSuspend, so each value gets its own instance. The body has no suspension point, so it
 * finishes in one step.
 */
package com.esri.fieldmaps;

import android.app.Application;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.esri.fieldmaps.MainViewModel$9", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class AcquiringStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the value given to create; invokeSuspend casts it to Boolean, and the null check
    // throws if it is null.
    public Object acquiringState;
    public final MainViewModel viewModel;

    public AcquiringStateCollector(MainViewModel mainViewModel,
          Continuation<? super AcquiringStateCollector> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AcquiringStateCollector) (Object) create((Boolean) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj,
          Continuation<?> continuation) {
        AcquiringStateCollector acquiringStateCollector = new AcquiringStateCollector(this.viewModel, (Continuation) continuation);
        acquiringStateCollector.acquiringState = obj;
        return (Continuation<Unit>) (Continuation) acquiringStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Boolean isAcquiring;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the resume value before any state is touched.
        ResultKt.throwOnFailure(obj);
        isAcquiring = (Boolean) this.acquiringState;
        Intrinsics.checkNotNullExpressionValue(isAcquiring, "isAcquiring");
        boolean booleanValue = isAcquiring.booleanValue();
        MainViewModel mainViewModel = this.viewModel;
        if (!booleanValue) {
            AcquisitionViewModel acquisitionViewModel = mainViewModel.currentSelection;
            if (acquisitionViewModel != null) {
                // The comparison guards the clear, so a map UI state that other code has already
                // replaced is left alone; currentSelection is dropped either way.
                if (Intrinsics.areEqual(mainViewModel.mapUiStateLiveData.getValue(), mainViewModel.currentSelection)) {
                    mainViewModel.mapUiStateLiveData.setValue(null);
                }
                mainViewModel.currentSelection = null;
            }
        } else {
            Application application = mainViewModel.d_4;
            Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
            AcquisitionViewModel acquisitionViewModel2 = new AcquisitionViewModel(application);
            acquisitionViewModel2.getEnabled().setValue(Boolean.TRUE);
            acquisitionViewModel2.getVisible().setValue(Boolean.TRUE);
            // The selection is assigned before publishing, so code that reads currentSelection
            // while setValue notifies observers already sees the new model.
            mainViewModel.currentSelection = acquisitionViewModel2;
            androidx.lifecycle.MutableLiveData mapUiState = mainViewModel.mapUiStateLiveData;
            AcquisitionViewModel acquisitionViewModel3 = mainViewModel.currentSelection;
            mapUiState.setValue(acquisitionViewModel3);
        }
        return Unit.INSTANCE;
    }
}
