/*
 * Coroutine body run on each user event until the user's tracking manager exists. It then sets the
 * manager's alert host to the fragment when the fragment is a tracking SearchMapCallback, or to
 * null otherwise, and cancels the job kept in the shared reference, ending the collection that
 * started it. TrackingAlertUtils stores that job only after launchIn returns, so the body reads
 * the reference each time it runs rather than capturing the job at construction.
 */
package app.browse;

import androidx.fragment.app.Fragment;

import com.esri.account.User;
import com.esri.tracks.TrackingManager;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.browse.UtilsKt$setupTrackingAlert$2$1", f = "Utils.kt", l = {}, m = "invokeSuspend")
public final class TrackingAlertCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final User user;

    // Shared holder for the collection's own job; while it is still empty no cancel happens.
    public final kotlin.jvm.internal.Ref.ObjectRef<kotlinx.coroutines.Job> job;

    public final Fragment fragment;

    public TrackingAlertCollector(final User user,
            final Fragment fragment,
            final kotlin.jvm.internal.Ref.ObjectRef<kotlinx.coroutines.Job> job,
            final kotlin.coroutines.Continuation<? super TrackingAlertCollector> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.user = user;
        this.fragment = fragment;
        this.job = job;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        final TrackingManager trackingManager = this.user.trackingManager;
        // With no manager yet, nothing changes and the collection waits for the next event.
        if (trackingManager == null) {
            return kotlin.Unit.INSTANCE;
        }
        trackingManager.alertHost = (this.fragment instanceof tracking.SearchMapCallback ? (tracking.SearchMapCallback) this.fragment : null);
        final kotlinx.coroutines.Job activeJob = this.job.element;
        if (activeJob != null) {
            // Cancelling from inside the collecting coroutine stops any further events; a null
            // cause gives a default cancellation.
            activeJob.cancel(null);
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(final Object value, final Object completion) {
        // Builds a fresh collector through create() and runs it straight away.
        return ((TrackingAlertCollector) (Object) this.create(value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, final kotlin.coroutines.Continuation<?> completion) {
        // Each new instance copies the captured user, fragment and job holder, so every run shares
        // one job reference.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new TrackingAlertCollector(this.user, this.fragment, this.job, (kotlin.coroutines.Continuation) completion);
    }
}
