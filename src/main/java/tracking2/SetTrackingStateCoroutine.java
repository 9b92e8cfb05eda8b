/*
 * Copies each incoming boolean into TrackingManager's _sharing state. The value passes from invoke
 * into create, which stores it in enabled on a fresh instance, and invokeSuspend then publishes
 * it. Because every emission gets its own instance, no value leaks between calls.
 */
package tracking2;

import com.esri.tracks.TrackingManager;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.tracks.TrackingManager$doLoad$3", f = "TrackingManager.kt", l = {}, m = "invokeSuspend")
public final class SetTrackingStateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public boolean enabled;
    public final TrackingManager trackingManager;

    public SetTrackingStateCoroutine(TrackingManager trackingManager, kotlin.coroutines.Continuation<? super SetTrackingStateCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.trackingManager = trackingManager;
    }

    @Override
    public final Object invoke(Object bool, Object continuation) {
        // Unboxing here requires the incoming object to be a non-null Boolean.
        boolean value = (Boolean) bool;
        return ((SetTrackingStateCoroutine) (Object) create(value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        tracking2.SetTrackingStateCoroutine setTrackingStateCoroutine = new tracking2.SetTrackingStateCoroutine(this.trackingManager, (kotlin.coroutines.Continuation) continuation);
        setTrackingStateCoroutine.enabled = ((Boolean) obj).booleanValue();
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) setTrackingStateCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // The manager's state is set directly from this body, with no check against its previous
        // value.
        this.trackingManager._sharing.setValue(Boolean.valueOf(this.enabled));
        return kotlin.Unit.INSTANCE;
    }
}
