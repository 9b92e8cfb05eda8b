/*
 * Continuation used when the RenleNo fragment closes. It keeps the fragment across the suspension,
 * and on resume it stores the result, sets label's sign bit to mark a resumed call, and re-enters
 * resetMapState for the owning fragment.
 */
package renleno;

import com.esri.fieldmaps.renleno.RenleNoFragment;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.renleno.RenleNoFragment", f = "RenleNoFragment.kt", l = { 118 }, m = "close")
public final class CloseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public RenleNoFragment fragment;
    public int label;
    public Object result;
    public final RenleNoFragment owner;

    public CloseContinuation(RenleNoFragment owner, kotlin.coroutines.Continuation<? super CloseContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return RenleNoFragment.resetMapState(this.owner, this);
    }
}
