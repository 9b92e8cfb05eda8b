/*
 * Coroutine body that starts downloading an update for the held data source. It does not wait for
 * the download: it launches a separate coroutine in the current user's scope and returns at once.
 */
package app.browse;

import app.account.UserService;
import app.browse2.DataSource;
import app.editing.CoroutineLauncher;
import com.esri.account.User;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

@DebugMetadata(c = "com.esri.browse.BrowseViewModel$update$info$1$1", f = "BrowseViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateInfoContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BrowseListViewModel viewModel;
    public final DataSource<?> info;

    public UpdateInfoContinuation(BrowseListViewModel browseViewModel, DataSource<?> dataSource, Continuation<? super UpdateInfoContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = browseViewModel;
        this.info = dataSource;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateInfoContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each fresh instance copies the view model and the data source; the scope argument is
        // discarded.
        return new UpdateInfoContinuation(this.viewModel, this.info, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BrowseListViewModel browseViewModel = this.viewModel;
        browseViewModel.getClass();
        User currentUser = UserService.getCurrentUser();
        // With no signed-in user, or a user without a scope, nothing is launched and the body
        // still returns normally.
        if (currentUser != null) {
            CoroutineScope coroutineScope = currentUser.scope;
            if (coroutineScope != null) {
                // The download runs in the user's scope rather than this coroutine's, so
                // cancelling this coroutine or its caller does not stop it. It ends when the
                // user's scope is cancelled.
                CoroutineLauncher.launch(coroutineScope, (CoroutineContext) null, (CoroutineStart) null, (scope, continuation) -> DownloadUpdateCoroutineKt.downloadUpdateCoroutine(this.info, browseViewModel, continuation), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
