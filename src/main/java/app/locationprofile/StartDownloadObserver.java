/*
 * When called with true, this reads the current status of every file in the download session and
 * reports the first one that is not DownloadError.None as a Failed progress state through
 * onUpdate, after clearing the session cache. If every status is None, or the session has no
 * files, it throws NoSuchElementException instead of reporting. When called with false it returns
 * Unit at once. create copies the session into a fresh instance and stores the boolean in Z$0, and
 * invoke chains create with invokeSuspend.
 */
package app.locationprofile;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.locationprofile.DownloadProgressState.DownloadError;
import app.locationprofile.ProjectionEngineFilesDownloadManager.DatumDownloadSession;
import app.locationprofile.ProjectionEngineFilesDownloadManager.ProjectionFileDownloadState;
import app.featureutils.ResultKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

@DebugMetadata(c = "com.esri.fieldmaps.profile.locationprofile.ProjectionEngineFilesDownloadManager$DownloadState$startDownload$3", f = "ProjectionEngineFilesDownloadManager.kt", l = {}, m = "invokeSuspend")
public final class StartDownloadObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    // The boolean argument, set by create; false skips the status scan.
    public boolean Z$0;
    // Download session whose files, counts and onUpdate callback the scan uses, shared with each
    // instance create makes.
    public final DatumDownloadSession L$0;

    public StartDownloadObserver(final DatumDownloadSession l$0, final Continuation<? super StartDownloadObserver> completion) {
        super(2, (Continuation)completion);
        L$0 = l$0;
    }

    @Override
    public final Object invoke(final Object value, final Object continuation) {
        final boolean z = (Boolean)value;
        return ((StartDownloadObserver) (Object) create(z, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> continuation) {
        final StartDownloadObserver startDownloadObserver = new StartDownloadObserver(L$0, (Continuation)continuation);
        startDownloadObserver.Z$0 = (Boolean)value;
        return (Continuation<Unit>)(Continuation)startDownloadObserver;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        if (Z$0) {
            final DatumDownloadSession l$0 = L$0;
            final ArrayList<ProjectionFileDownloadState> files = (ArrayList<ProjectionFileDownloadState>) l$0.files;
            final ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(files, 10));
            final Iterator<ProjectionFileDownloadState> iterator = files.iterator();
            while (iterator.hasNext()) {
                // Each file's status value must be a DownloadError or this cast throws
                // ClassCastException; a null value passes the cast and counts as not None.
                list.add((DownloadError)iterator.next().getStatusState().getValue());
            }
            final Iterator iterator2 = list.iterator();
            while (true) {
                // Reached only when no status differs from None, including an empty file list;
                // this throw is the result in that case.
                if (!iterator2.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                final DownloadError downloadError = (DownloadError)iterator2.next();
                // The first non-None error wins; for statuses [None, E1, E2] only E1 is reported
                // and E2 is never examined.
                if (downloadError != DownloadProgressState.DownloadError.None) {
                    final DownloadError downloadError2 = downloadError;
                    l$0.clearCache();
                    // The Failed state carries the session's pendingCount and readyCount as they
                    // stand after clearCache, plus the chosen error.
                    l$0.onUpdate.invoke(new DownloadProgressState(DownloadProgressState.DownloadStatus.Failed, l$0.pendingCount, l$0.readyCount, downloadError2));
                    return Unit.INSTANCE;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
