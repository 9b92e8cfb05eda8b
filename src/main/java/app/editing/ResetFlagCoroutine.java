/*
 * Reacts to a boolean flag value by switching GPS off in the edit view model. When the flag
 * arrives false while isGpsEnabled holds TRUE, isGpsEnabled is set to FALSE. A true flag, or GPS
 * already off or unset, changes nothing. The body never suspends, so each invocation completes at
 * once.
 */
package app.editing;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.featureutils.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.esri.fieldmaps.editing.EditFeatureViewModel$5", f = "EditFeatureViewModel.kt", l = {}, m = "invokeSuspend")
public final class ResetFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The flag value for this run, copied in by create.
    public boolean value;
    public final EditFeatureViewModel viewModel;

    public ResetFlagCoroutine(EditFeatureViewModel editFeatureViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = editFeatureViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ResetFlagCoroutine resetFlagCoroutine = new ResetFlagCoroutine(this.viewModel, continuation);
        // Unboxing throws unless the argument is a non-null Boolean.
        resetFlagCoroutine.value = ((Boolean) obj).booleanValue();
        return (Continuation) resetFlagCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ResetFlagCoroutine resetFlagCoroutine = (ResetFlagCoroutine) create(Boolean.valueOf(booleanValue), (Continuation) obj2);
        return resetFlagCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean z = this.value;
        EditFeatureViewModel editFeatureViewModel = this.viewModel;
        // Comparing with Boolean.TRUE treats a null isGpsEnabled as off, so only a stored TRUE is
        // rewritten, and the write happens only when the value actually changes.
        if (!z && Intrinsics.areEqual(editFeatureViewModel.isGpsEnabled.getValue(), Boolean.TRUE)) {
            editFeatureViewModel.isGpsEnabled.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
