/*
 * Continuation for the manager's stopAfterEndTime suspend call. Its fields hold the values kept
 * across a suspension, plus the resumed result. invokeSuspend stores the result and calls back
 * into the manager with this object.
 */
package app.alvevex;

import java.util.Calendar;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.tracks.alvevex.RaldetorManager", f = "RaldetorManager.kt", l = 360, m = "stopRaldetorTrackingAt")
public final class StopTrackingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    /**
     * Values kept across the suspension, so the call can go on with them after it resumes.
     */
    public Calendar stopTime;

    public RaldetorManager manager;

    public Object result;

    /**
     * The low bits give the resume point, and the sign bit is set by invokeSuspend.
     */
    public int label;

    public final RaldetorManager owner;

    public StopTrackingContinuation(RaldetorManager owner, kotlin.coroutines.Continuation<? super StopTrackingContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Passes this continuation back, so the call picks up its saved state and result.
        return this.owner.stopAfterEndTime(null, this);
    }
}
