/*
 * Delivers a ConsumableEvent's content to an observer at most once. Each invoke makes a copy
 * through create that carries the event, then runs invokeSuspend on that copy. The event is marked
 * consumed on its first delivery and its value passed to the observer. A second delivery, or a
 * null value, skips the observer. The code never suspends.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.esri.utilities.EventKt$observeEvent$2"
        , f = "Event.kt"
        , l = {}
        , m = "invokeSuspend"
)
public final class ObserveEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1<Object, Unit> observer;
    public Object event;

    public ObserveEventCoroutine(Function1<Object, Unit> function1, Continuation<? super ObserveEventCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.observer = function1;
    }

    @Override
    public Object invoke(final Object p1, final Object p2) {
        // p1 is the event and p2 the continuation; a fresh copy per call keeps each event in its
        // own instance rather than in this shared one.
        return ((ObserveEventCoroutine) (Object) create((ConsumableEvent) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation<Unit> create(final Object obj, final Continuation<?> continuation) {
        final ObserveEventCoroutine observeEventCoroutine = new ObserveEventCoroutine(this.observer, (Continuation) continuation);
        ((ObserveEventCoroutine) observeEventCoroutine).event = obj;
        return (Continuation<Unit>) (Continuation) observeEventCoroutine;
    }

    @Override
    public Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value carries a failure.
        kotlin.ResultKt.throwOnFailure(o);
        final ConsumableEvent event = (ConsumableEvent) this.event;
        final Function1<Object, Unit> observer = this.observer;
        Object value;
        // Inlines ConsumableEvent.getContentIfNotHandled: the first call flips consumed and takes
        // the value, and later calls get null.
        if (event.consumed) {
            value = null;
        }
        else {
            event.consumed = true;
            value = event.value;
        }
        final Object content = value;
        if (content != null) {
            observer.invoke(content);
        }
        return Unit.INSTANCE;
    }
}
