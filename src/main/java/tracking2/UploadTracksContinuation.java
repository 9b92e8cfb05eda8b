/*
 * Saved frame for UploadService.uploadTracks, holding the service, a state object, the track list,
 * the current batch and a counter across suspensions.
 */
package tracking2;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.tracks.UploadService", f = "UploadService.kt", l = {299, 306, 319, 368}, m = "uploadTracks")
public final class UploadTracksContinuation extends ContinuationImpl {
    public UploadService savedService;
    public Object state;
    public List tracks;
    public List batch;
    public int count;
    public Object result;
    public int label;
    public final UploadService service;

    public UploadTracksContinuation(UploadService service, Continuation<? super UploadTracksContinuation> continuation) {
        super((Continuation) continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // On resume it records the result, sets label's sign bit and calls uploadTracks again on
        // the same service with this object as continuation.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.uploadTracks(this);
    }
}
