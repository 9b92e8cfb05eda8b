package app.browse;

import androidx.fragment.app.Fragment;

import com.esri.account.User;
import com.esri.tracks.TrackingManager;

@vd.DebugMetadata(c = "com.esri.browse.UtilsKt$setupTrackingAlert$2$1", f = "Utils.kt", l = {}, m = "invokeSuspend")
public final class TrackingAlertCollector extends vd.SuspendLambda implements be.Function2 {
    public final User user;

    public final ce.ObjectRef<kotlinx.coroutines.Job> job;

    public final Fragment fragment;

    public TrackingAlertCollector(final User user,
            final Fragment fragment,
            final ce.ObjectRef<kotlinx.coroutines.Job> job,
            final td.Continuation<? super TrackingAlertCollector> completion) {
        super(2, (td.Continuation) completion);
        this.user = user;
        this.fragment = fragment;
        this.job = job;
    }

    @Override
    public final Object y(final Object result) {
        ad.e_2.i0(result);
        final TrackingManager trackingManager = this.user.trackingManager;
        // There is still no manager, so nothing changes and later updates keep arriving.
        if (trackingManager == null) {
            return rd.Unit.a;
        }
        trackingManager.alertHost = (this.fragment instanceof tracking2.TrackingAlertHost ? (tracking2.TrackingAlertHost) this.fragment : null);
        final kotlinx.coroutines.Job activeJob = this.job.a;
        // The job is used only if setupTrackingAlert has already stored it; otherwise the host is
        // set again on later updates.
        if (activeJob != null) {
            activeJob.b(null);
        }
        return rd.Unit.a;
    }

    @Override
    public final Object q(final Object value, final Object completion) {
        // Builds a fresh collector through v() and runs it straight away.
        return ((TrackingAlertCollector) (Object) this.v(value, (td.Continuation) completion)).y(rd.Unit.a);
    }

    @Override
    public final td.Continuation<rd.Unit> v(Object value, final td.Continuation<?> completion) {
        // Every copy shares the same ObjectRef, so a job stored after start-up is still visible to
        // later runs.
        return (td.Continuation<rd.Unit>) (td.Continuation) new TrackingAlertCollector(this.user, this.fragment, this.job, (td.Continuation) completion);
    }
}
