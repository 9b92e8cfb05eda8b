/*
 * Completes the captured deferred with HandlerResult.CANCEL when invoked.
 */
package com.esri.fieldmaps;

import app.maphost.HandlerResult;

public final class SignOutPromptCoroutine$SignOutCancelAction2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlinx.coroutines.CompletableDeferred<HandlerResult> continuation;

    public SignOutPromptCoroutine$SignOutCancelAction2(kotlinx.coroutines.CompletableDeferred<HandlerResult> cancellableContinuation) {
        super(0);
        this.continuation = cancellableContinuation;
    }

    @Override
    public final Object invoke() {
        kotlinx.coroutines.CompletableDeferred<HandlerResult> cancellableContinuation = this.continuation;
        if (cancellableContinuation != null) {
            // A second completion has no effect, because complete only succeeds on a deferred that
            // has not yet been completed; a null deferred is skipped.
            cancellableContinuation.complete(HandlerResult.CANCEL);
        }
        return kotlin.Unit.INSTANCE;
    }
}
