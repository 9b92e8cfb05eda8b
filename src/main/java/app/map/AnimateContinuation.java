/*
 * Continuation object for the view model's suspending animateSymbol call. It holds animateSymbol's
 * suspended state in context, isPositionSymbolNeeded and viewModel, along with the resume result
 * and the state label. owner is the view model to call back.
 */
package app.map;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.mapping.MapViewModel", f = "MapViewModel.kt", l = {1048, 1055}, m = "animate")
public final class AnimateContinuation extends ContinuationImpl {
    public Context context;
    public Object isPositionSymbolNeeded;
    public final MapViewModel owner;
    public MapViewModel viewModel;
    public Object result;
    public int label;

    public AnimateContinuation(MapViewModel mapViewModel, Continuation<? super AnimateContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = mapViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // invokeSuspend stores the resumed value and sets the sign bit of label. It then re-enters
        // animateSymbol with null arguments and this object, so on resumption nothing can come
        // from the arguments and state can only come from these fields.
        this.label |= Integer.MIN_VALUE;
        return this.owner.animateSymbol(null, null, null, this);
    }
}
