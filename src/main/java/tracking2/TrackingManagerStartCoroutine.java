/*
 * Asks TrackingManager to regenerate its track lines on each boolean emission. The emitted value
 * is discarded: invoke unboxes it, create ignores it when building the fresh instance, and
 * invokeSuspend calls regenerateLines whether the value is true or false.
 */
package tracking2;

import com.esri.tracks.TrackingManager;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.tracks.TrackingManager$6", f = "TrackingManager.kt", l = {}, m = "invokeSuspend")
public final class TrackingManagerStartCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final TrackingManager trackingManager;

    public TrackingManagerStartCoroutine(TrackingManager trackingManager, kotlin.coroutines.Continuation<? super TrackingManagerStartCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.trackingManager = trackingManager;
    }

    @Override
    public final Object invoke(Object bool, Object continuation) {
        boolean value = (Boolean) bool;
        return ((TrackingManagerStartCoroutine) (Object) create(value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new TrackingManagerStartCoroutine(this.trackingManager, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // Runs once for each emitted value, so every emission triggers a full regeneration.
        this.trackingManager.regenerateLines();
        return kotlin.Unit.INSTANCE;
    }
}
