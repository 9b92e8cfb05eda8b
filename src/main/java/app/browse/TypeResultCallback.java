/*
 * Bridges an input dialog's result to a suspended caller. A Submitted result resumes the waiting
 * continuation with its text, and any other result resumes it with null. A second call would try
 * to resume an already resumed continuation.
 */
package app.browse;

import app.picker.InputResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class TypeResultCallback extends Lambda implements Function1 {
    public final CancellableContinuation<String> loadResult;

    public TypeResultCallback(CancellableContinuationImpl cancellableContinuation) {
        super(1);
        this.loadResult = cancellableContinuation;
    }

    @Override
    public final Object invoke(Object obj) {
        InputResult result = (InputResult) obj;
        Intrinsics.checkNotNullParameter(result, "type");
        if (result instanceof InputResult.Submitted) {
            this.loadResult.resumeWith(((InputResult.Submitted) result).value);
        } else {
            this.loadResult.resumeWith(null);
        }
        return Unit.INSTANCE;
    }
}
