/*
 * Keeps LineManager's regeneration state across suspension points. The forceRegenerate flag and
 * the startTime and endTime window survive pauses, and label records the resume point.
 * invokeSuspend resumes through lineManager.queryTracks, passing null times, false and this
 * object.
 */
package tracking2;

import java.util.Calendar;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.tracks.LineManager", f = "LineManager.kt", l = {78, 92, 99}, m = "regenerateFeaturesInternal")
public final class LineManagerRegenerateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public boolean forceRegenerate;
    public Calendar startTime;
    public Calendar endTime;
    public LineManager currentManager;
    public final LineManager lineManager;

    public LineManagerRegenerateContinuation(LineManager lineManager, kotlin.coroutines.Continuation<? super LineManagerRegenerateContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.lineManager = lineManager;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption, so queryTracks continues from this stored state.
        this.label |= Integer.MIN_VALUE;
        return this.lineManager.queryTracks((Calendar)null, (Calendar)null, false, this);
    }
}
