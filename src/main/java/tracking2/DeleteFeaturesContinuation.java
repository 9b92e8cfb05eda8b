/*
 * Saved frame for the suspending deleteFeatures routine: its fields keep the table, query
 * parameters, fetched features, current batch and loop index between suspensions.
 */
package tracking2;

import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.data.QueryParameters;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import utils.UtilsKt;

@DebugMetadata(c = "com.esri.tracks.UtilsKt", f = "Utils.kt", l = {55, 62}, m = "deleteFeatures")
public final class DeleteFeaturesContinuation extends ContinuationImpl {
    public FeatureTable table;
    public QueryParameters queryParameters;
    public List features;
    public List batch;
    public int index;
    public Object result;
    public int label;

    public DeleteFeaturesContinuation(Continuation<? super DeleteFeaturesContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value, sets label's sign bit and calls deleteFeatures again with null
        // for both leading arguments and this object as the continuation.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return UtilsKt.deleteFeatures(null, null, this);
    }
}
