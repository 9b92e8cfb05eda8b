/*
 * A dialog-button handler that sends the start view model back to its start screen, whichever
 * button was pressed.
 */
package com.esri.fieldmaps;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.picker.DialogButton;

public final class SignInViewModelRetryHandler2 extends Lambda implements Function1 {
    public final StartViewModel owner;

    public SignInViewModelRetryHandler2(StartViewModel startViewModel) {
        super(1);
        this.owner = startViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The button is only null-checked. A null argument throws before showStartScreen runs.
        Intrinsics.checkNotNullParameter((DialogButton) obj, "it");
        this.owner.showStartScreen();
        return Unit.INSTANCE;
    }
}
