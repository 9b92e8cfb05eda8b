/*
 * Suspend lambda bound to a TrackingManager. Each time it runs, it discards its TracksDisplayRange
 * argument and asks the manager to regenerate its lines. invoke builds a fresh instance through
 * create and runs it at once. invokeSuspend never suspends and always returns Unit.
 */
package tracking2;

import com.esri.tracks.TrackingManager;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.esri.tracks.TrackingManager$5", f = "TrackingManager.kt", l = {}, m = "invokeSuspend")
public final class TrackingManagerResetHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TrackingManager manager;

    public TrackingManagerResetHandler(TrackingManager trackingManager, Continuation<? super TrackingManagerResetHandler> continuation) {
        super(2, (Continuation) continuation);
        this.manager = trackingManager;
    }

    @Override
    public final Object invoke(Object tracksDisplayRange, Object continuation) {
        // The range is cast but not stored, so the lambda reacts the same way to any emitted
        // value.
        return ((TrackingManagerResetHandler) (Object) create((TracksDisplayRange) tracksDisplayRange, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TrackingManagerResetHandler(this.manager, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption value is rethrown here before any work is done.
        kotlin.ResultKt.throwOnFailure(obj);
        TrackingManager.Companion companion = TrackingManager.Companion;
        this.manager.regenerateLines();
        return Unit.INSTANCE;
    }
}
