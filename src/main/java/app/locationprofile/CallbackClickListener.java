/*
 * Dialog click listener that runs a stored no-argument callback when a button is pressed, ignoring
 * which dialog and which button fired it; listenerType chooses between two branches that differ
 * only in the parameter name reported if the callback is null.
 */
package app.locationprofile;

import android.content.DialogInterface;

import com.esri.fieldmaps.profile.locationprofile.TransformationPickerFragment;

public final class CallbackClickListener implements DialogInterface.OnClickListener {

    public final int listenerType;
    public final kotlin.jvm.functions.Function0 callback;

    public CallbackClickListener(int listenerType, final kotlin.jvm.functions.Function0 callback) {
        this.listenerType = listenerType;
        this.callback = callback;
    }

    /**
     * Invokes callback lambda
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Type 0 and every other value end the same way: a null check on callback, then exactly
        // one call to it.
        switch (listenerType) {
            case 0:
                int stability = TransformationPickerFragment.stability;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$callback");
                this.callback.invoke();
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$positiveCallback");
                this.callback.invoke();
                return;
        }
    }
}
