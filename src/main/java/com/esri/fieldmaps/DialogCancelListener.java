/*
 * Reacts to a dialog being cancelled, chosen by kind. Kind 0 clears the URL live data in the start
 * fragment's view model. Any other kind runs target as a no-argument action. So target must be a
 * StartFragment for kind 0, and a Function0 or null otherwise, or the cast throws.
 */
package com.esri.fieldmaps;

import android.content.DialogInterface;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final int kind;
    public final Object target;

    public DialogCancelListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Function0 action;
        switch (this.kind) {
            case 0:
                StartFragment this$0 = (StartFragment) this.target;
                int defaultValue = StartFragment.defaultValue;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.getViewModel().urlLiveData.setValue(null);
                return;
            default:
                action = (Function0) this.target;
                // A null action means cancelling the dialog has no effect.
                if (action != null) {
                    action.invoke();
                    return;
                }
                return;
        }
    }
}
