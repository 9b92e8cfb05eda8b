/*
 * No-argument action that sets the main view model's actionBusy value to TRUE on every run.
 * Nothing here ever sets it back to false.
 */
package com.esri.fieldmaps;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SetFlagTrueAction extends Lambda<Unit> implements Function0<Unit> {

    public final MainViewModel viewModel;

    public SetFlagTrueAction(MainViewModel mainViewModel) {
        super(0);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Unit invoke() {
        this.viewModel.getActionBusy().setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
