/*
 * A coroutine body that shows a material dialog for signing out while an upload is pending. It
 * reads four strings from the activity's resources: a title, a message and two button labels. It
 * wires three callbacks: the continue action hands the deferred and the upload-pending flag to
 * SharedUploadViewModel and navigates, while the other two both complete the deferred with CANCEL.
 * It never suspends and returns once the dialog has been requested; the user's choice reaches
 * whoever awaits the deferred.
 */
package com.esri.fieldmaps;

import app.maphost.HandlerResult;
import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.MainActivity$showSignOutUploadPendingPrompt$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class SignOutPromptCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final boolean isUploadPending;
    public final kotlinx.coroutines.CompletableDeferred<HandlerResult> continuation;

    public SignOutPromptCoroutine(MainActivity mainActivity, boolean z, kotlinx.coroutines.CompletableDeferred<HandlerResult> cancellableContinuation, kotlin.coroutines.Continuation<? super SignOutPromptCoroutine> continuation2) {
        super(2, (kotlin.coroutines.Continuation) continuation2);
        this.activity = mainActivity;
        this.isUploadPending = z;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each launch creates a fresh instance through create, copying the activity, flag and
        // deferred, then runs it with Unit as the initial result.
        return ((SignOutPromptCoroutine) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation2) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SignOutPromptCoroutine(this.activity, this.isUploadPending, this.continuation, (kotlin.coroutines.Continuation) continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        MainActivity mainActivity = this.activity;
        String string = mainActivity.getResources().getString(R.string.sign_out);
        MainActivity mainActivity2 = this.activity;
        String string2 = mainActivity2.getResources().getString(R.string.signout_upload_pending_message);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.st…t_upload_pending_message)");
        String string3 = mainActivity2.getResources().getString(R.string.continue_upload);
        String string4 = mainActivity2.getResources().getString(R.string.cancel);
        // The continue action's constructor takes the deferred before the flag, the reverse of
        // this class's field order. The two trailing callbacks are separate SignOutCancelAction
        // instances on the same deferred, so both yield CANCEL.
        app.extensions.ContextUtilsKt.showMaterialDialog(mainActivity, string, string2, string3, string4, new SignOutPromptCoroutine$SignOutContinueAction(mainActivity2, this.continuation, this.isUploadPending), new SignOutPromptCoroutine$SignOutCancelAction(this.continuation), new SignOutPromptCoroutine$SignOutCancelAction(this.continuation));
        return kotlin.Unit.INSTANCE;
    }
}
