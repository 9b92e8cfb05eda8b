/*
 * Carries the suspended state of VelmeZaDataSource's form loading between resumptions. It keeps
 * the saved locals, the last delivered result and the resume label, and re-enters
 * loadFormDefinition through this object.
 */
package app.dornezo;

import com.esri.arcgisruntime.data.ArcGISFeatureTable;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation of VelmeZaDataSource.loadForm.
 */
@DebugMetadata(
        c = "com.esri.fieldmaps.editing.velmeza.models.VelmeZaDataSource",
        f = "VelmeZaDataSource.kt",
        l = {121, 136},
        m = "loadForm"
)
public final class LoadFormContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public ArcGISFeatureTable L$2;
    public Object result;
    public int label;
    public final VelmeZaDataSource this$0;

    public LoadFormContinuation(VelmeZaDataSource $outer, Continuation<? super LoadFormContinuation> $continuation) {
        super((Continuation) $continuation);

        this.this$0 = $outer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Keeps the value or failure delivered on resumption in a field so the re-entered function
        // can read it.
        this.result = $result;
        // Only the sign bit is set, so the stored label's lower bits are kept while the whole
        // value turns negative.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadFormDefinition(null, this);
    }
}
