/*
 * Resume frame for a suspending awaitCatching call. Each resume stores the incoming result, marks
 * the frame as resumed and re-enters MapHelpers.awaitResult with this frame, so the call continues
 * from where it suspended.
 */
package app.ui;

import app.portal.MapHelpers;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.utilities.TaskKt", f = "Task.kt", l = 42, m = "awaitCatching")
public final class AwaitCatchingContinuation<T> extends ContinuationImpl {
    public Object result;
    public int labelBits;
    
    public AwaitCatchingContinuation(Continuation<? super AwaitCatchingContinuation> completion) {
        super((Continuation) completion);
    }
    
    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Integer.MIN_VALUE sets only bit 31, so the lower label bits are left as they were.
        this.labelBits |= Integer.MIN_VALUE;
        return MapHelpers.awaitResult(null, this);
    }
}
