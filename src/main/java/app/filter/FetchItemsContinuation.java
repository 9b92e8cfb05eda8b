/*
 * Holds the suspended state of the view model's fetchItems call. When resumed, it stores the
 * incoming result, flags label and re-enters fetchItems with itself as the continuation, so that
 * the call picks up where it stopped.
 */
package app.filter;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.mapping.tools.layers.filterEditing.LayerFilterValuePickerViewModel", f = "LayerFilterValuePickerViewModel.kt", l = {246}, m = "fetchItems")
public final class FetchItemsContinuation extends ContinuationImpl {
    public int label;
    public final LayerFilterValuePickerViewModel owner;
    public Object result;

    public FetchItemsContinuation(LayerFilterValuePickerViewModel owner, Continuation<? super FetchItemsContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks this continuation as one being resumed rather than newly
        // passed in.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchItems(null, this);
    }
}
