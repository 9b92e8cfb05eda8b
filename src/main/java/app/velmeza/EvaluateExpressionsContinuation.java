/*
 * Saves the state of a suspended VelmeZaManager.evaluateExpressions call; when the coroutine
 * resumes, it records the outcome and calls that method again with itself as the continuation.
 */
package app.velmeza;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.editing.velmeza.VelmeZaManager", f = "VelmeZaManager.kt", l = {345, 348}, m = "evaluateExpressions")
public final class EvaluateExpressionsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    // Resume state; OR-ing in the sign bit below keeps the lower bits intact.
    public int label;
    public final VelmeZaManager manager;

    public EvaluateExpressionsContinuation(VelmeZaManager manager, kotlin.coroutines.Continuation<? super EvaluateExpressionsContinuation> completion) {
        this.manager = manager;
        super((kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return this.manager.evaluateExpressions(this);
    }
}
