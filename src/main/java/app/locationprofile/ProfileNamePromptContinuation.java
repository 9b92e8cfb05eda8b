/*
 * Coroutine body that opens the location profile name dialog for the transformation picker and
 * seeds it with the picker view model's filterText. Typing stores each new text in filterText.
 * Cancelling empties filterText and turns loading off. Confirming saves a renamed copy of the
 * current profile and returns to the profile list. invoke makes a fresh copy through create and
 * runs it once; the body never suspends.
 */
package app.locationprofile;

import com.esri.fieldmaps.profile.locationprofile.TransformationPickerFragment;

import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.profile.locationprofile.TransformationPickerFragment$promptForProfileName$1", f = "TransformationPickerFragment.kt", l = {}, m = "invokeSuspend")
public final class ProfileNamePromptContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final TransformationPickerFragment fragment;

    public ProfileNamePromptContinuation(TransformationPickerFragment transformationPickerFragment, kotlin.coroutines.Continuation<? super ProfileNamePromptContinuation> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.fragment = transformationPickerFragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The scope argument is cast but unused; create keeps only the fragment and the
        // continuation.
        return ((ProfileNamePromptContinuation) (Object) create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ProfileNamePromptContinuation(this.fragment, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        final TransformationPickerFragment pickerFragment = fragment;

        // All three callbacks capture the same fragment, so they read and write the same picker
        // view model.
        kotlin.jvm.functions.Function1<String, kotlin.Unit> text2 = new PromptTextChangedLambda(pickerFragment);
        kotlin.jvm.functions.Function0<kotlin.Unit> cancel = new PromptCancelledLambda(pickerFragment);

        // The dialog's starting text is whatever filterText holds at launch, so text left from an
        // earlier confirmed prompt reappears, while a cancelled one leaves it empty.
        LocationProfileDialogsKt.showLocationProfileNameDialog
        (
                pickerFragment,
                pickerFragment.getViewModel().filterText,
                text2,
                cancel,
                new PromptConfirmedLambda(pickerFragment)
        );
        pickerFragment.getClass();
        return kotlin.Unit.INSTANCE;
    }

}
