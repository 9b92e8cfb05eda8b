package com.esri.fieldmaps;

import app.maphost.SignInResult;

public final class SignOutPromptCoroutine$SignOutCancelAction2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlinx.coroutines.CompletableDeferred<SignInResult> continuation;

    public SignOutPromptCoroutine$SignOutCancelAction2(kotlinx.coroutines.CompletableDeferred<SignInResult> cancellableContinuation) {
        super(0);
        this.continuation = cancellableContinuation;
    }

    /**
     * Resumes the waiting flow with CANCEL; it is kept apart from the button action so both dialog
     * paths resolve the caller.
     */
    @Override
    public final Object invoke() {
        kotlinx.coroutines.CompletableDeferred<SignInResult> cancellableContinuation = this.continuation;
        if (cancellableContinuation != null) {
            cancellableContinuation.P(SignInResult.CANCEL);
        }
        return kotlin.Unit.INSTANCE;
    }
}
