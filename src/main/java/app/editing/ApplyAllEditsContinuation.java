/*
 * Holds the suspended state of FeatureEditor.applyServiceEdits between resumptions. The Kotlin
 * coroutine runtime calls invokeSuspend with the resumed value, which stores it, flags the label
 * and re-enters applyServiceEdits with this object so that it carries on from where it stopped.
 */
package app.editing;

import com.esri.arcgisruntime.data.ServiceFeatureTable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.fieldmaps.editing.FeatureEditor", f = "FeatureEditor.kt", l = {387, 395, 405}, m = "applyAllEdits")
public final class ApplyAllEditsContinuation extends ContinuationImpl {
    public FeatureEditor editor;
    public ServiceFeatureTable serviceTable;
    public Object result;
    public int label;
    public final FeatureEditor owner;

    public ApplyAllEditsContinuation(FeatureEditor featureEditor, Continuation<? super ApplyAllEditsContinuation> continuation) {
        super((Continuation) continuation);
        owner = featureEditor;
    }

    @Override
    public final Object invokeSuspend(Object invoke) {
        result = invoke;
        // Setting the sign bit of label is the coroutine convention that tells applyServiceEdits
        // it is being resumed through this continuation, not called afresh.
        label |= Integer.MIN_VALUE;
        return owner.applyServiceEdits(null, this);
    }
}
