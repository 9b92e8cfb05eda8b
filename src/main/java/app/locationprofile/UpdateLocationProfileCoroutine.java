/*
 * Refreshes the extent picker fragment's toolbar menu, then updates its snackbar based on whether
 * the location profile is complete. An incomplete profile shows the no-transformation snackbar. A
 * complete one dismisses the fragment's current snackbar if there is one. The body never suspends,
 * so invoke does all of this at once.
 */
package app.locationprofile;

import com.esri.fieldmaps.profile.locationprofile.ExtentPickerFragment;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.esri.fieldmaps.profile.locationprofile.ExtentPickerFragment$updateLocationProfile$2", f = "ExtentPickerFragment.kt", l = {}, m = "invokeSuspend")
public final class UpdateLocationProfileCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ExtentPickerFragment fragment;

    public UpdateLocationProfileCoroutine(ExtentPickerFragment extentPickerFragment, Continuation<? super UpdateLocationProfileCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = extentPickerFragment;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((UpdateLocationProfileCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UpdateLocationProfileCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        int i10 = ExtentPickerFragment.DEFAULT_MODE;
        ExtentPickerFragment extentPickerFragment = this.fragment;
        // The menu is refreshed first, in both branches, before the completeness check.
        extentPickerFragment.updateToolbarMenu();
        if (!extentPickerFragment.isLocationProfileComplete()) {
            extentPickerFragment.showNoTransformationSnackbar();
        } else {
            BaseTransientBottomBar snackbar = extentPickerFragment.snackbar;
            if (snackbar == null) {
                // When the profile is complete and no snackbar exists there is nothing to dismiss,
                // and the body returns null instead of Unit.
                return null;
            }
            // Dismissing only on the complete branch means a snackbar shown for an incomplete
            // profile stays until a later run finds the profile complete.
            snackbar.dismiss();
        }
        return Unit.INSTANCE;
    }
}
