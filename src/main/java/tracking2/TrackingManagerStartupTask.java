/*
 * Suspend lambda that registers its TrackingManager with the process lifecycle when run in a
 * coroutine scope. invoke creates a fresh copy through create and runs it straight away. The body
 * has no suspension points and returns Unit.
 */
package tracking2;

import com.esri.tracks.TrackingManager;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.esri.tracks.TrackingManager$1", f = "TrackingManager.kt", l = {}, m = "invokeSuspend")
public final class TrackingManagerStartupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TrackingManager manager;

    public TrackingManagerStartupTask(TrackingManager trackingManager, Continuation<? super TrackingManagerStartupTask> continuation) {
        super(2, (Continuation) continuation);
        this.manager = trackingManager;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The scope argument is cast but not kept; only the manager captured at construction is
        // used.
        return ((TrackingManagerStartupTask) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TrackingManagerStartupTask(this.manager, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        TrackingManager manager = this.manager;
        // Registers the manager as an observer of the process lifecycle
        androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().addObserver(manager);
        return Unit.INSTANCE;
    }
}
