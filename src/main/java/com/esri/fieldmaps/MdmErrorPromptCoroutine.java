/*
 * A suspend lambda written out as a state machine. invoke builds a fresh copy through create with
 * the same user and view model, then runs invokeSuspend on it. invokeSuspend starts mdmErrorPrompt
 * with itself as the continuation. If that call suspends, the suspended marker is returned, and
 * the later resume lands in the second case, which only rethrows a failed result before returning
 * Unit.
 */
package com.esri.fieldmaps;

import com.esri.account.User;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The retry of the MDM location profiles' prompt (UserSignInResultHandler, on Positive): the user's
 * location profiles are fetched and checked again (mdmErrorPrompt).
 */
public final class MdmErrorPromptCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final User user;
    public final StartViewModel viewModel;
    /**
     * Holds 0 before the first step and 1 once mdmErrorPrompt has been started; any other value
     * reaches the default case.
     */
    public int label;

    public MdmErrorPromptCoroutine(User user, StartViewModel startViewModel, Continuation<? super MdmErrorPromptCoroutine> continuation) {
        // Arity 2 matches Function2's two arguments, the scope and the continuation.
        super(2, (Continuation) continuation);
        this.user = user;
        this.viewModel = startViewModel;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MdmErrorPromptCoroutine) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MdmErrorPromptCoroutine(this.user, this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call, so a resume after suspension goes to case 1 rather than
                // running mdmErrorPrompt a second time.
                this.label = 1;
                if (MdmErrorPromptCoroutineKt.mdmErrorPrompt(this.user, this.viewModel, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
