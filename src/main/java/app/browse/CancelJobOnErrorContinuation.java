/*
 * Completes a deferred result with HandlerResult.CANCEL when run as a three-argument suspend
 * function. The first two arguments are ignored and the third is the continuation.
 */
package app.browse;

import app.maphost.HandlerResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CompletableDeferred;

@DebugMetadata(c = "com.esri.browse.MapListViewModel$startMapOpeningItem$job$2", f = "MapListViewModel.kt", l = {}, m = "invokeSuspend")
public final class CancelJobOnErrorContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final CompletableDeferred<HandlerResult> job;

    public CancelJobOnErrorContinuation(CompletableDeferred<HandlerResult> completableDeferred, Continuation<? super CancelJobOnErrorContinuation> continuation) {
        super(3, (Continuation) continuation);
        this.job = completableDeferred;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each call builds a fresh instance bound to the caller's continuation and runs its body
        // at once with a Unit result, so no state carries over between calls.
        return new CancelJobOnErrorContinuation(this.job, (Continuation) obj3).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // complete returns false and changes nothing if the deferred already holds a result, so a
        // waiter that already got a value keeps it. Otherwise waiters resume with CANCEL.
        this.job.complete(HandlerResult.CANCEL);
        return Unit.INSTANCE;
    }
}
