/*
 * Applies a paused or resumed state to the edit feature view model's current location controller
 * each time it runs with a new Boolean. create copies the coroutine with that value, and invoke
 * runs invokeSuspend straight away; it never suspends. true calls pause and false calls clear on
 * the controller in editState. With no controller present, neither case does anything.
 */
package app.editing;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.esri.fieldmaps.editing.EditFeatureViewModel$isCollectionPaused$1$1", f = "EditFeatureViewModel.kt", l = {}, m = "invokeSuspend")
public final class EditFeaturePausedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The Boolean for this run, set by create; true means paused.
    public Object value;
    public final EditFeatureViewModel viewModel;

    public EditFeaturePausedCoroutine(EditFeatureViewModel editFeatureViewModel, Continuation<? super EditFeaturePausedCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = editFeatureViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EditFeaturePausedCoroutine) (Object) create((Boolean) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance per value, so each run reads only its own Boolean.
        EditFeaturePausedCoroutine editFeaturePausedCoroutine = new EditFeaturePausedCoroutine(this.viewModel, (Continuation) continuation);
        editFeaturePausedCoroutine.value = obj;
        return (Continuation<Unit>) (Continuation) editFeaturePausedCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Boolean paused = (Boolean) this.value;
        // Fails fast on a null value instead of treating it as a resume.
        Intrinsics.checkNotNullExpressionValue(paused, "paused");
        EditFeatureViewModel editFeatureViewModel = this.viewModel;
        if (paused.booleanValue()) {
            // Reads editState at run time, so it acts on whichever controller the averaging switch
            // left there.
            LocationController locationController = editFeatureViewModel.editState;
            if (locationController != null) {
                locationController.pause();
            }
        } else {
            LocationController locationController2 = editFeatureViewModel.editState;
            if (locationController2 != null) {
                // Resuming calls clear, which only lifts the pause: samples taken before it are
                // kept.
                locationController2.clear();
            }
        }
        return Unit.INSTANCE;
    }
}
