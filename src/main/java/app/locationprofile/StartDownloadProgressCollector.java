/*
 * Coroutine body that receives integer values for a DatumDownloadSession. Each value is stored as
 * the session's readyCount and published to onUpdate as an InProgress DownloadProgressState, with
 * the session's current pendingCount as the downloaded size and the new value as the total. invoke
 * builds a fresh instance through create that carries the value, then runs invokeSuspend at once,
 * and the body never suspends.
 */
package app.locationprofile;

import kotlin.jvm.functions.Function2;

import app.featureutils.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.esri.fieldmaps.profile.locationprofile.ProjectionEngineFilesDownloadManager$DownloadState$startDownload$1", f = "ProjectionEngineFilesDownloadManager.kt", l = {}, m = "invokeSuspend")
public final class StartDownloadProgressCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public int progress;
    public final ProjectionEngineFilesDownloadManager.DatumDownloadSession state;

    public StartDownloadProgressCollector(ProjectionEngineFilesDownloadManager.DatumDownloadSession datumDownloadSession, Continuation<? super StartDownloadProgressCollector> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.state = datumDownloadSession;
    }

    public final Object invoke(Object value, Object completion) {
        // The value is unboxed through Number and reboxed as an Integer, so any Number is accepted
        // but truncated to int.
        return ((StartDownloadProgressCollector) (Object) create(Integer.valueOf(((Number) value).intValue()), (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        StartDownloadProgressCollector startDownloadProgressCollector = new StartDownloadProgressCollector(this.state, (Continuation) continuation);
        // Each value gets its own instance; the shared session is the only state carried from one
        // value to the next.
        startDownloadProgressCollector.progress = ((Number) value).intValue();
        return (Continuation<Unit>) (Continuation) startDownloadProgressCollector;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume result holds a failure, following the coroutine resume contract.
        ResultKt.throwOnFailure(result);
        int total = this.progress;
        ProjectionEngineFilesDownloadManager.DatumDownloadSession datumDownloadSession = this.state;
        // readyCount is written before publishing, so later updates that read it pair their values
        // with this latest total.
        datumDownloadSession.readyCount = total;
        // If pendingCount is 40 and the value is 120, the update reports 40 downloaded out of 120.
        DownloadProgressState downloadProgressState = new DownloadProgressState(DownloadProgressState.DownloadStatus.InProgress, datumDownloadSession.pendingCount, total);
        datumDownloadSession.onUpdate.invoke(downloadProgressState);
        return Unit.INSTANCE;
    }
}
