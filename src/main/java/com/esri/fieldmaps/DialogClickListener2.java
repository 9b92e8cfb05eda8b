/*
 * One click listener class serves three different dialogs, chosen by classId, with target and
 * extra holding the objects each case needs. Case 0 passes a tracking-required error from
 * MainFragment to handleTrackingRequired. Case 1 clears StartFragment's sign-in failure and runs a
 * stored negative-button action. Every other id forwards the click to an onSelect callback and
 * then to an onClose callback.
 */
package com.esri.fieldmaps;

import android.content.DialogInterface;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.map.TrackingRequiredState;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0 or 1 falls into the default branch.
     */
    public final int classId;
    /**
     * Runtime type must match the branch picked by classId: MainFragment, StartFragment or a
     * two-argument function.
     */
    public final Object target;
    /**
     * Paired with target: a TrackingRequiredState, a Ref.ObjectRef holding a Function0, or a
     * Function0, depending on classId.
     */
    public final Object extra;

    public DialogClickListener2(int i, Object obj, Object obj2) {
        this.classId = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.classId;
        Object obj = this.extra;
        Object obj2 = this.target;
        switch (i2) {
            // Case 0 needs target as MainFragment and extra as TrackingRequiredState, otherwise
            // the casts throw.
            case 0:
                MainFragment mainFragment = (MainFragment) obj2;
                TrackingRequiredState trackingRequiredError = (TrackingRequiredState) obj;
                MainFragment.Companion companion = MainFragment.Companion;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                Intrinsics.checkNotNullParameter(trackingRequiredError, "$trackingRequiredError");
                TrackingRequiredFragmentAction fragmentAction = new TrackingRequiredFragmentAction(mainFragment);
                // Both actions are built from the same fragment and handed over together to
                // handleTrackingRequired.
                mainFragment.handleTrackingRequired(new TrackingRequiredErrorAction(mainFragment, trackingRequiredError), fragmentAction);
                return;
            case 1:
                StartFragment startFragment = (StartFragment) obj2;
                Ref.ObjectRef objectRef = (Ref.ObjectRef) obj;
                int i3 = StartFragment.CLASS_ID;
                Intrinsics.checkNotNullParameter(startFragment, "this$0");
                Intrinsics.checkNotNullParameter(objectRef, "$negativeButtonAction");
                startFragment.getViewModel().getSignInFailure().setValue(null);
                ((Function0) objectRef.element).invoke();
                return;
            default:
                Function2 function2 = (Function2) obj2;
                Function0 function0 = (Function0) obj;
                Intrinsics.checkNotNullParameter(function2, "$onSelect");
                Intrinsics.checkNotNullParameter(function0, "$onClose");
                Intrinsics.checkNotNullExpressionValue(dialogInterface, "dialog");
                // onSelect receives the dialog and the clicked button index; onClose runs only
                // after onSelect returns, so an exception in onSelect skips onClose.
                function2.invoke(dialogInterface, Integer.valueOf(i));
                function0.invoke();
                return;
        }
    }
}
