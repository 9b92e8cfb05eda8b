package com.esri.fieldmaps;

import app.maphost.SignInResult;

public final class SignOutPromptCoroutine$SignOutCancelAction2 extends ce.k_2 implements be.a_2 {
    public final kotlinx.coroutines.q_2<SignInResult> continuation;

    public SignOutPromptCoroutine$SignOutCancelAction2(kotlinx.coroutines.q_2<SignInResult> cancellableContinuation) {
        super(0);
        this.continuation = cancellableContinuation;
    }

    /**
     * Resumes the waiting flow with CANCEL; it is kept apart from the button action so both dialog
     * paths resolve the caller.
     */
    @Override
    public final Object r() {
        kotlinx.coroutines.q_2<SignInResult> cancellableContinuation = this.continuation;
        if (cancellableContinuation != null) {
            cancellableContinuation.P(SignInResult.CANCEL);
        }
        return rd.o_2.a;
    }
}
