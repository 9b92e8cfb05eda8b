/*
 * Continuation object for LineManager.processFlow. It holds the LineBuilder, a label and the value
 * delivered on resumption. invokeSuspend stores that value, sets the sign bit of label, and calls
 * processFlow again with null arguments and this object.
 */
package tracking2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.tracks.LineManager", f = "LineManager.kt", l = 122, m = "processInternal")
public final class LineManagerProcessContinuation extends ContinuationImpl {
    public LineBuilder builder;
    public int label;
    public final LineManager owner;
    public Object result;

    public LineManagerProcessContinuation(LineManager lineManager, Continuation continuation) {
        super(continuation);
        this.owner = lineManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.processFlow(null, null, this);
    }
}
