/*
 * Dialog-button callback that only requires the pressed button to be non-null and then sends the
 * start view model back to its start screen, whatever button it was.
 */
package com.esri.fieldmaps;

import app.picker.DialogButton;

public final class OfflineStateChangeAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final StartViewModel viewModel;

    public OfflineStateChangeAction(StartViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((DialogButton) it, "it");
        viewModel.showStartScreen();
        return kotlin.Unit.INSTANCE;
    }
}
