/*
 * Coroutine body that registers the download observer held in a shared ObjectRef on the given
 * WorkInfo LiveData using observeForever. create builds a fresh copy bound to a new continuation,
 * invoke runs that copy at once, and invokeSuspend does the work without ever suspending.
 */
package app.download;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function2;

import androidx.work.WorkInfo;

import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.offline.download.MapDownloader$startDownloadWorker$3", f = "MapDownloader.kt", l = {}, m = "invokeSuspend")
public final class StartDownloadWorkerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LiveData<WorkInfo> $data;
    // The element is read when the coroutine runs, not when it is built, so it must be set before
    // then.
    public final ObjectRef<Observer<WorkInfo>> $observerRef;

    public StartDownloadWorkerCoroutine(LiveData<WorkInfo> liveData, ObjectRef<Observer<WorkInfo>> observerRef, kotlin.coroutines.Continuation<? super StartDownloadWorkerCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$data = liveData;
        this.$observerRef = observerRef;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new StartDownloadWorkerCoroutine($data, $observerRef, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartDownloadWorkerCoroutine) (Object) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, so a failed resume never registers the
        // observer.
        kotlin.ResultKt.throwOnFailure(obj);
        // LiveData requires observeForever to be called on the main thread, so the scope running
        // this must dispatch there. The observer then stays registered until
        // DownloadWorkInfoObserver removes itself.
        $data.observeForever($observerRef.element);
        return Unit.INSTANCE;
    }
}
