/*
 * Completes a pending CompletableDeferred with the user's input. A Submitted result yields its
 * value, and any other result completes it with null, so the awaiting coroutine resumes in every
 * case. Calls after the first completion leave the deferred unchanged.
 */
package com.esri.fieldmaps;

import app.picker.InputResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginResultCompleter extends Lambda<Unit> implements Function1<InputResult, Unit> {
    public final kotlinx.coroutines.CompletableDeferred<String> deferred;

    public LoginResultCompleter(kotlinx.coroutines.CompletableDeferred deferred) {
        super(1);
        this.deferred = deferred;
    }

    public Unit invoke(InputResult inputResult) {
        Intrinsics.checkNotNullParameter(inputResult, "type");
        kotlinx.coroutines.CompletableDeferred<String> deferred = this.deferred;
        deferred.complete(inputResult instanceof InputResult.Submitted ? ((InputResult.Submitted) inputResult).value : null);
        return Unit.INSTANCE;
    }
}
