/*
 * Asks the user whether to continue a download over cellular data and reports the answer through a
 * CompletableDeferred that a caller can await. The coroutine body only builds a yes/no prompt and
 * posts it as an event on the StartViewModel's yes-no prompt stream. It returns without waiting,
 * and the answer arrives later when the button callback runs. The positive button completes the
 * deferred with true. Any other button sends the view model back to the start screen and completes
 * it with false.
 */
package com.esri.fieldmaps;

import android.content.Context;

import app.editing.CoroutineLauncher;
import app.picker.DialogButton;
import app.picker.YesNoPromptInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.esri.fieldmaps.StartViewModel$checkDownloadOnCellular$2", f = "StartViewModel.kt", l = {}, m = "invokeSuspend")
public final class CellularDownloadDialogJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Completed from the button callback; once it is completed, later complete calls leave the
    // first value in place.
    public final CompletableDeferred<Boolean> result;
    public final Context context;
    public final StartViewModel viewModel;

    public CellularDownloadDialogJob(Context context2, StartViewModel startViewModel,
            CompletableDeferred<Boolean> result2, Continuation<? super CellularDownloadDialogJob> continuation) {
        super(2, (Continuation) continuation);
        this.context = context2;
        this.viewModel = startViewModel;
        this.result = result2;
    }

    @Override
    public final Object invoke(CoroutineScope cv, Continuation<? super Unit> continuation) {
        return ((CellularDownloadDialogJob) (Object) create(cv, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        StartViewModel startViewModel = viewModel;
        return (Continuation<Unit>) (Continuation) new CellularDownloadDialogJob(context, viewModel, result, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object it) {
        final StartViewModel viewModel = this.viewModel;
        final CompletableDeferred<Boolean> result = this.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the resume value before any prompt text is built.
        kotlin.ResultKt.throwOnFailure(it);
        Context context = this.context;
        String string = context.getString(R.string.mdm_location_profile_check_cellular_download_title);
        String string2 = context.getString(R.string.mdm_location_profile_check_cellular_download_message);
        // Only the message string gets this null check; the title, action and cancel labels are
        // passed on as returned.
        Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.stri…ellular_download_message)");
        String string3 = context.getString(R.string.mdm_location_profile_check_cellular_download_action);
        YesNoPromptInfo promptInfo = new YesNoPromptInfo(string, string2, string3, context.getString(R.string.cancel), false, false, new Function1<DialogButton, Unit>() {
            @Override
            public Unit invoke(DialogButton it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Only DialogButton.Positive counts as consent; every other button value takes the
                // refusal path.
                if (it == DialogButton.Positive) {
                    result.complete(Boolean.TRUE);
                } else {
                    // showStartScreen runs before the deferred is completed, so a caller awaiting
                    // it resumes only after the screen change has been requested.
                    viewModel.showStartScreen();
                    result.complete(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
        }, 112);
        // Posting is the last step; the coroutine then ends and does not wait for an answer.
        CoroutineLauncher.postEvent(this.viewModel.getYesNoPrompt(), promptInfo);
        return Unit.INSTANCE;
    }
}
