/*
 * Saved frame for CachedTrackingTable.markAsUploaded, keeping the list of uploaded items and the
 * owning table across suspension.
 */
package tracking2;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.tracks.CachedTrackingTable", f = "CachedTrackingTable.kt", l = {145}, m = "markAsUploaded")
public final class MarkUploadedContinuation extends ContinuationImpl {
    public ArrayList uploaded;
    public Object result;
    public int label;
    public final CachedTrackingTable table;

    public MarkUploadedContinuation(CachedTrackingTable cachedTrackingTable, Continuation<? super MarkUploadedContinuation> continuation) {
        super((Continuation) continuation);
        this.table = cachedTrackingTable;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // On resume it stores the result, sets label's sign bit and calls markAsUploaded on the
        // same table with a null list and this object as continuation.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.table.markAsUploaded(null, this);
    }
}
