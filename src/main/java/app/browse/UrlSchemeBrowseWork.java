/*
 * Coroutine body for URL-scheme browse requests: it starts UrlSchemeBrowseAction in its own
 * coroutine scope on the main dispatcher and answers UNABLE_TO_HANDLE.
 */
package app.browse;

import app.editing.CoroutineLauncher;
import app.maphost.HandlerResult;
import app.maphost.PortalCallbacks;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.esri.browse.GroupViewModel$handleUrlSchemeBrowse$2", f = "GroupViewModel.kt", l = {}, m = "invokeSuspend")
public final class UrlSchemeBrowseWork extends SuspendLambda implements Function2<Object, Object, Object>
{
    // Set by create from the scope the coroutine runs in; invokeSuspend casts it back to
    // CoroutineScope and launches the follow-up action in it.
    public Object scope;
    public final PortalCallbacks request;
    
    public UrlSchemeBrowseWork(final PortalCallbacks request, final Continuation<? super UrlSchemeBrowseWork> continuation) {
        super(2, (Continuation)continuation);
        this.request = request;
    }
    
    @Override
    public final Continuation<Unit> create(final Object scope, final Continuation<?> continuation) {
        // A new instance per start keeps the scope of one run from leaking into another.
        final UrlSchemeBrowseWork urlSchemeBrowseWork = new UrlSchemeBrowseWork(this.request, (Continuation)continuation);
        urlSchemeBrowseWork.scope = scope;
        return (Continuation<Unit>)(Continuation)urlSchemeBrowseWork;
    }
    
    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        // invoke goes through create first so scope is set before invokeSuspend reads it; an
        // instance that never passed through create would find scope null.
        return ((UrlSchemeBrowseWork)(Object)this.create((CoroutineScope)coroutineScope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume rethrows here, before anything is launched.
        kotlin.ResultKt.throwOnFailure(o);
        final CoroutineScope coroutineScope = (CoroutineScope)this.scope;
        final kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        // Hands the request back on the main dispatcher and reports it as not handled here.
        CoroutineLauncher.launch(coroutineScope, kotlinx.coroutines.Dispatchers.getMain(), null, new UrlSchemeBrowseAction(this.request, null), 2);
        // The result is fixed and does not depend on what the launched action does; with no
        // suspension point, the body completes in a single step.
        return HandlerResult.UNABLE_TO_HANDLE;
    }
}
