/*
 * Coroutine body that receives integer values for a DatumDownloadSession. Each value is stored as
 * the session's pendingCount and sent to onUpdate as an InProgress DownloadProgressState, with
 * that value as the downloaded size and the session's current readyCount as the total. invoke
 * creates a new instance through create that holds the value and runs invokeSuspend immediately,
 * and nothing in the body suspends.
 */
package app.locationprofile;

import kotlin.jvm.functions.Function2;

import app.featureutils.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.esri.fieldmaps.profile.locationprofile.ProjectionEngineFilesDownloadManager$DownloadState$startDownload$2", f = "ProjectionEngineFilesDownloadManager.kt", l = {}, m = "invokeSuspend")
public final class UpdateDownloadProgressCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public int progress;
    public final ProjectionEngineFilesDownloadManager.DatumDownloadSession state;

    public UpdateDownloadProgressCollector(ProjectionEngineFilesDownloadManager.DatumDownloadSession datumDownloadSession, Continuation<? super UpdateDownloadProgressCollector> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.state = datumDownloadSession;
    }

    public final Object invoke(Object value, Object completion) {
        // Any Number is accepted: it is narrowed to int and boxed again as an Integer before
        // create receives it.
        return ((UpdateDownloadProgressCollector) (Object) create(Integer.valueOf(((Number) value).intValue()), (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        UpdateDownloadProgressCollector updateDownloadProgressCollector = new UpdateDownloadProgressCollector(this.state, (Continuation) continuation);
        // A separate instance holds each value, while the session object is shared across all of
        // them.
        updateDownloadProgressCollector.progress = ((Number) value).intValue();
        return (Continuation<Unit>) (Continuation) updateDownloadProgressCollector;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, as the coroutine resume contract requires.
        ResultKt.throwOnFailure(result);
        int downloaded = this.progress;
        ProjectionEngineFilesDownloadManager.DatumDownloadSession datumDownloadSession = this.state;
        // pendingCount is stored first, so later updates that read it carry this downloaded size.
        datumDownloadSession.pendingCount = downloaded;
        // For a value of 30 while readyCount is 120, the update reports 30 downloaded out of 120.
        // Before any total has been stored, the total shows whatever readyCount already held.
        DownloadProgressState downloadProgressState = new DownloadProgressState(DownloadProgressState.DownloadStatus.InProgress, downloaded, datumDownloadSession.readyCount);
        datumDownloadSession.onUpdate.invoke(downloadProgressState);
        return Unit.INSTANCE;
    }
}
