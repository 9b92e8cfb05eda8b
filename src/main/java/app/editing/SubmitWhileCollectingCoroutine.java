/*
 * Coroutine body that submits the edited feature without validation when launched. invoke makes a
 * new instance through create for each call and runs it at once. invokeSuspend never suspends, so
 * the launch finishes as soon as submitWithoutValidating returns.
 */
package app.editing;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.featureutils.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.esri.fieldmaps.editing.EditFeatureViewModel$showSubmitWhileCollectingConfirmation$info$1$1", f = "EditFeatureViewModel.kt", l = {}, m = "invokeSuspend")
public final class SubmitWhileCollectingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditFeatureViewModel viewModel;

    public SubmitWhileCollectingCoroutine(EditFeatureViewModel editFeatureViewModel, Continuation<? super SubmitWhileCollectingCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = editFeatureViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SubmitWhileCollectingCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only the view model is carried into the new instance; nothing else passes between runs.
        return (Continuation) new SubmitWhileCollectingCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.viewModel.submitWithoutValidating();
        return Unit.INSTANCE;
    }
}
