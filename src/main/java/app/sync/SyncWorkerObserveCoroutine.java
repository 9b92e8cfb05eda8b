/*
 * Coroutine body that registers the sync observer on a WorkInfo LiveData. SyncManager runs it
 * through withContext on the main dispatcher. It keeps the LiveData and the observer holder and
 * reads the observer from the holder only when the body runs. The holder must therefore be filled
 * before the coroutine starts, or null is passed to observeForever.
 */
package app.sync;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.esri.offline.sync.SyncService$startSyncWorker$6", f = "SyncService.kt", l = {}, m = "invokeSuspend")
public final class SyncWorkerObserveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LiveData<WorkInfo> liveData;

    public final Ref.ObjectRef<Observer<WorkInfo>> observerHolder;

    public SyncWorkerObserveCoroutine(
            final LiveData<WorkInfo> liveData,
            final Ref.ObjectRef<Observer<WorkInfo>> observerHolder,
            final Continuation<? super SyncWorkerObserveCoroutine> $completion
    ) {
        super(2, (Continuation) $completion);
        this.liveData = liveData;
        this.observerHolder = observerHolder;
    }

    @Override
    public final Object invoke(Object $this$invoke, Object $completion) {
        // Each call builds a fresh instance through create, with the given scope and continuation,
        // and runs its body at once with a Unit result.
        return ((SyncWorkerObserveCoroutine) (Object) create(
                (CoroutineScope) $this$invoke,
                (Continuation) $completion
        )).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation<Unit>) (Continuation) (new SyncWorkerObserveCoroutine(
                this.liveData,
                this.observerHolder, (Continuation) $completion
        ));
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the coroutine was resumed with a failure, before any observer is registered.
        ResultKt.throwOnFailure($result);
        this.liveData.observeForever((Observer<WorkInfo>) this.observerHolder.element);
        return Unit.INSTANCE;
    }
}
