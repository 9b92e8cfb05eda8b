/*
 * Holds the suspended state for the value picker view model's text item loading. The viewModel,
 * featureType and text fields keep the values needed after resumption. Resuming stores the result,
 * flags label and re-enters loadValueItems with this continuation.
 */
package app.filter;

import com.esri.arcgisruntime.data.FeatureType;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.mapping.tools.layers.filterEditing.LayerFilterValuePickerViewModel", f = "LayerFilterValuePickerViewModel.kt", l = {279}, m = "fetchTextItems")
public final class FetchTextItemsContinuation extends ContinuationImpl {
    // These three fields carry values across the suspension point so they are available again when
    // the call resumes.
    public LayerFilterValuePickerViewModel viewModel;
    public FeatureType featureType;
    public String text;
    public int label;
    public final LayerFilterValuePickerViewModel owner;
    public Object result;

    public FetchTextItemsContinuation(LayerFilterValuePickerViewModel owner, Continuation<? super FetchTextItemsContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit on label marks this as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadValueItems(null, this);
    }
}
