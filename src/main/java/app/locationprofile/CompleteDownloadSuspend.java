/*
 * When called with true, this moves every downloaded projection engine file of the session out of
 * its per-transformation data folder and into a pedata folder under the app's external files
 * directory. It then deletes that source folder, clears the session cache and reports a Complete
 * progress state through onUpdate; when called with false it does nothing. create copies the
 * session into a fresh instance and stores the boolean in Z$0, and invoke chains create with
 * invokeSuspend. invokeSuspend has no suspension point, so it finishes in one call. Any throwable,
 * including checked I/O exceptions from java.nio.file, leaves unchanged through rethrow.
 */
package app.locationprofile;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.locationprofile.ProjectionEngineFilesDownloadManager.DatumDownloadSession;
import app.locationprofile.ProjectionEngineFilesDownloadManager.ProjectionFileDownloadState;
import app.map.AuthenticationChallengeDispatcher;
import app.featureutils.ResultKt;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

@DebugMetadata(c = "com.esri.fieldmaps.profile.locationprofile.ProjectionEngineFilesDownloadManager$DownloadState$startDownload$4", f = "ProjectionEngineFilesDownloadManager.kt", l = {}, m = "invokeSuspend")
public final class CompleteDownloadSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    // The boolean argument, written by create before invokeSuspend reads it; false makes the body
    // a no-op.
    public boolean Z$0;
    // Download session whose files list, data path, counts and onUpdate callback the body uses;
    // every instance made by create shares it.
    public final DatumDownloadSession L$0;

    public CompleteDownloadSuspend(final DatumDownloadSession l$0, final Continuation<? super CompleteDownloadSuspend> completion) {
        super(2, (Continuation)completion);
        L$0 = l$0;
    }

    @Override
    public final Object invoke(final Object value, final Object continuation) {
        final boolean z = (Boolean)value;
        // The argument must be a Boolean; unboxing a null argument fails with a
        // NullPointerException before any file is touched.
        return ((CompleteDownloadSuspend) (Object) create(z, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> continuation) {
        final CompleteDownloadSuspend completeDownloadSuspend = new CompleteDownloadSuspend(L$0, (Continuation)continuation);
        completeDownloadSuspend.Z$0 = (Boolean)value;
        return (Continuation<Unit>)(Continuation)completeDownloadSuspend;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        try {
            final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(o);
            if (Z$0) {
                final DatumDownloadSession l$0 = L$0;
                final Context context = ProjectionEngineFilesDownloadManager.applicationContext;
                // Source folder for this session's downloads, derived from its datum
                // transformation; it is deleted only after every file in the loop has been moved.
                final String pedataPath = ProjectionEngineFilesDownloadManager.INSTANCE.getPedataPath(l$0.datumTransformation);
                for (final ProjectionFileDownloadState fileDownloadState : (ArrayList<ProjectionFileDownloadState>)l$0.files) {
                    final Path value = Paths.get(pedataPath, fileDownloadState.getFileName());
                    Intrinsics.checkNotNullExpressionValue(value, "get(path)");
                    final Context appContext = ProjectionEngineFilesDownloadManager.applicationContext;
                    String absolutePath = null;
                    // Reading applicationContext before it has been set throws
                    // UninitializedPropertyAccessException, which ends the loop before any further
                    // move.
                    if (appContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
                        throw null;
                    }
                    final File externalFilesDir = appContext.getExternalFilesDir((String)null);
                    if (externalFilesDir != null) {
                        absolutePath = externalFilesDir.getAbsolutePath();
                    }
                    final String separator = File.separator;
                    // The destination joins the external files directory, pedata and the file name
                    // with the platform separator, so a file named f lands at <external>/pedata/f
                    // whatever transformation it came from.
                    final Path value2 = Paths.get(AuthenticationChallengeDispatcher.startBuilder(absolutePath + separator + "pedata" + separator).append(fileDownloadState.getFileName()).toString());
                    Intrinsics.checkNotNullExpressionValue(value2, "get(path)");
                    if (!Files.exists(value2)) {
                        Files.createDirectories(value2);
                    }
                    // REPLACE_EXISTING lets a download overwrite a same-named file already in the
                    // shared folder; a failing move throws out of the loop, so the source folder
                    // is not deleted and Complete is not reported.
                    Files.move(value, value2, StandardCopyOption.REPLACE_EXISTING);
                }
                kotlin.io.FilesKt.deleteRecursively(new File(pedataPath));
                // Cleanup happens first, and the Complete update then carries the session's
                // pendingCount and readyCount as they stand after clearCache.
                l$0.clearCache();
                l$0.onUpdate.invoke(new DownloadProgressState(DownloadProgressState.DownloadStatus.Complete, l$0.pendingCount, l$0.readyCount));
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked I/O exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, and callers infer T as RuntimeException, so the
        // original throwable is thrown as is without a throws clause. The method never returns;
        // its return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
