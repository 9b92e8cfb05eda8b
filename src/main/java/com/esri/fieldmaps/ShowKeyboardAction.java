/*
 * Sets the main view model's actionBusy value to TRUE when invoked, the same as a busy-flag
 * setter. It touches no view and never resets the value.
 */
package com.esri.fieldmaps;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ShowKeyboardAction extends Lambda<Unit> implements Function0<Unit> {

    public final MainViewModel viewModel;

    public ShowKeyboardAction(MainViewModel mainViewModel) {
        super(0);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Unit invoke() {
        this.viewModel.getActionBusy().setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
