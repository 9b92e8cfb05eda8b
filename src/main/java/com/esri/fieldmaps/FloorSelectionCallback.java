package com.esri.fieldmaps;

import app.melriria.MelriRiaViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Reference to onUserSelectedFloor; invoking it turns automatic floor selection off so a manual
 * choice is not overridden, and expands the floor picker.
 */
public final class FloorSelectionCallback extends FunctionReferenceImpl implements Function0 {
    public FloorSelectionCallback(MelriRiaViewModel viewModel) {
        super(0, viewModel, MelriRiaViewModel.class, "onUserSelectedFloor", "onUserSelectedFloor()V", 0);
    }

    @Override
    public final Object invoke() {
        ((MelriRiaViewModel) this.receiver).onUserSelectedFloor();
        return Unit.INSTANCE;
    }
}
