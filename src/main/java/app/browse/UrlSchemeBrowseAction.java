/*
 * Coroutine body that asks the URL-scheme request to dismiss, passing a callback that does
 * nothing, and finishes with Unit without suspending.
 */
package app.browse;

import app.maphost.PortalCallbacks;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.esri.browse.GroupViewModel$handleUrlSchemeBrowse$2$1", f = "GroupViewModel.kt", l = {}, m = "invokeSuspend")
public final class UrlSchemeBrowseAction extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final PortalCallbacks request;
    
    public UrlSchemeBrowseAction(final PortalCallbacks request, final Continuation<? super UrlSchemeBrowseAction> continuation) {
        super(2, (Continuation)continuation);
        this.request = request;
    }
    
    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        // Each start gets a fresh instance carrying the same request, so one run's state is never
        // reused by another.
        return (Continuation<Unit>)(Continuation)new UrlSchemeBrowseAction(this.request, (Continuation)continuation);
    }
    
    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        // invoke creates that fresh instance and runs its body directly with Unit as the resume
        // value.
        return ((UrlSchemeBrowseAction)(Object)this.create((CoroutineScope)coroutineScope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so onDismiss is not called in that
        // case.
        kotlin.ResultKt.throwOnFailure(o);
        final UrlSchemeBrowseCallback callback = UrlSchemeBrowseCallback.INSTANCE;
        // The no-op singleton is passed as the dismiss callback, so any call the request makes
        // back into it has no effect.
        this.request.onDismiss(callback);
        return Unit.INSTANCE;
    }
}
