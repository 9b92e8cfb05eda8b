/*
 * Continuation that resumes the suspending getPopupExpressionManager call of a
 * PopupExpressionManagerCache, keeping the resumed value and the state label between suspensions.
 */
package app.popup.expression;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.agsutilities.popup.PopupExpressionManagerCache", f = "PopupExpressionManagerCache.kt", l = {47}, m = "getPopupExpressionManager")
public final class PopupExpressionManagerCacheContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PopupExpressionManagerCache this$0;

    public PopupExpressionManagerCacheContinuation(PopupExpressionManagerCache popupExpressionManagerCache, Continuation<? super PopupExpressionManagerCacheContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = popupExpressionManagerCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this continuation as resumed before the method is
        // re-entered with null as its first argument and this continuation as its second.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getPopupExpressionManager(null, this);
    }
}
