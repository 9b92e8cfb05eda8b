/*
 * Coroutine body that ends averaging: it sets the view model's isAveraging LiveData to false and
 * records a stop-averaging analytics event. It never suspends. invoke creates a fresh instance
 * bound to the given continuation and runs the body immediately.
 */
package app.editing;

import app.analytics.CollectEvent;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "com.esri.fieldmaps.editing.EditFeatureViewModel$showStopAveragingConfirmation$info$1$1",
        f = "EditFeatureViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class StopAveragingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditFeatureViewModel viewModel;

    public StopAveragingCoroutine(final EditFeatureViewModel viewModel, final Continuation<? super StopAveragingCoroutine> completion) {
        this.viewModel = viewModel;
        super(2, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the result is rethrown before any state changes.
        ResultKt.throwOnFailure(result);
        // TapHandlingCoroutine ignores taps while this flag is TRUE, so map taps are handled again
        // once it is false.
        this.viewModel.isAveraging.setValue(Boolean.FALSE);
        CollectEvent.StopAveraging.track();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        return ((StopAveragingCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        // Each create copies the captured view model into a new instance, so every launch gets its
        // own coroutine object.
        return (Continuation<Unit>) (Continuation) (new StopAveragingCoroutine(this.viewModel, (Continuation) completion));
    }
}
