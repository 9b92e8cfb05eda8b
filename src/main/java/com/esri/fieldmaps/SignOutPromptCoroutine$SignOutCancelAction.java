/*
 * A callback that completes the captured CompletableDeferred with HandlerResult.CANCEL, so
 * anything awaiting it receives a cancel result.
 */
package com.esri.fieldmaps;

import app.maphost.HandlerResult;

public final class SignOutPromptCoroutine$SignOutCancelAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlinx.coroutines.CompletableDeferred<HandlerResult> continuation;

    public SignOutPromptCoroutine$SignOutCancelAction(kotlinx.coroutines.CompletableDeferred<HandlerResult> cancellableContinuation) {
        super(0);
        this.continuation = cancellableContinuation;
    }

    @Override
    public final Object invoke() {
        kotlinx.coroutines.CompletableDeferred<HandlerResult> cancellableContinuation = this.continuation;
        if (cancellableContinuation != null) {
            // complete returns false and changes nothing if the deferred has already been
            // completed. A null deferred skips this call entirely.
            cancellableContinuation.complete(HandlerResult.CANCEL);
        }
        return kotlin.Unit.INSTANCE;
    }
}
