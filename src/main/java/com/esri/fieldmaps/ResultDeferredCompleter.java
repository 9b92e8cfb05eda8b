/*
 * Dialog-button callback that completes a pending CompletableDeferred<Unit> whichever button is
 * pressed, so an awaiting coroutine resumes. The button must be non-null, and calls after the
 * first completion leave the deferred unchanged.
 */
package com.esri.fieldmaps;

import app.picker.DialogButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResultDeferredCompleter extends Lambda<Unit> implements Function1<DialogButton, Unit> {
    public final kotlinx.coroutines.CompletableDeferred<Unit> deferred;

    public ResultDeferredCompleter(kotlinx.coroutines.CompletableDeferred deferred) {
        super(1);
        this.deferred = deferred;
    }

    public Unit invoke(DialogButton dialogButton) {
        Intrinsics.checkNotNullParameter(dialogButton, "it");
        Unit unit = Unit.INSTANCE;
        this.deferred.complete(unit);
        return unit;
    }
}
