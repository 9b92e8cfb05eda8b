package com.esri.fieldmaps;

import app.maphost.SignInResult;

public final class SignOutPromptCoroutine$SignOutCancelAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlinx.coroutines.CompletableDeferred<SignInResult> continuation;

    public SignOutPromptCoroutine$SignOutCancelAction(kotlinx.coroutines.CompletableDeferred<SignInResult> cancellableContinuation) {
        super(0);
        this.continuation = cancellableContinuation;
    }

    /**
     * Resumes the waiting sign-in flow with CANCEL; a null continuation is ignored.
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
