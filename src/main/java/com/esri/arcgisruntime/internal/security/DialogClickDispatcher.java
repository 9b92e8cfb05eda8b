/*
 * Routes a dialog button click to one of three actions, chosen by a type code fixed at
 * construction: a certificate dialog's button handler, a tracking-duration prompt on the main
 * fragment, or a cancel callback that also records the dismissal. The two object slots carry
 * whatever the chosen action needs. They are cast only when a click arrives, so their runtime
 * types must match the code or the cast throws ClassCastException at that point.
 */
package com.esri.arcgisruntime.internal.security;

import android.content.DialogInterface;
import android.widget.CheckedTextView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

import app.map.TrackingRequiredState;

import com.esri.fieldmaps.LayerResultHandler;
import com.esri.fieldmaps.MainFragment;
import com.esri.fieldmaps.MainFragmentGpsAction;

public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick. Only 0 and 1 are explicit; every other value, such as 2 or
     * -1, runs the cancel-callback branch.
     */
    public final int caseId;
    public final Object target;
    /**
     * Second argument for the chosen branch: the remember checkbox for 0, the tracking state for
     * 1, and the dismissal flag for any other code.
     */
    public final Object extra;

    public DialogClickDispatcher(int type, Object target, Object extra) {
        this.caseId = type;
        this.target = target;
        this.extra = extra;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.caseId) {
            case 0:
                SelfSignedCertificateDialog.dispatchButtonClick((SelfSignedCertificateDialog) this.target, (CheckedTextView) this.extra, dialogInterface, which);
                break;
            case 1:
                MainFragment mainFragment = (MainFragment) this.target;
                TrackingRequiredState trackingState2 = (TrackingRequiredState) this.extra;
                MainFragment.Companion companion = MainFragment.Companion;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                Intrinsics.checkNotNullParameter(trackingState2, "$trackingRequiredError");
                LayerResultHandler layerResultHandler = new LayerResultHandler(mainFragment);
                // The result handler is made from the same fragment and passed with the GPS action
                // for the raldetor tracking duration prompt.
                mainFragment.showRaldetorTrackingDuration(new MainFragmentGpsAction(mainFragment, trackingState2), layerResultHandler);
                break;
            default:
                Function0 function0 = (Function0) this.target;
                BooleanRef booleanRef = (BooleanRef) this.extra;
                Intrinsics.checkNotNullParameter(function0, "$cancelCallback");
                Intrinsics.checkNotNullParameter(booleanRef, "$wasDismissed");
                // The callback runs before the flag is set, so if the callback throws, the flag
                // stays false.
                function0.invoke();
                booleanRef.element = true;
                break;
        }
    }
}
