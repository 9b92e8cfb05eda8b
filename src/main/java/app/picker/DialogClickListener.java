/*
 * One click listener class serving several dialogs, where kind picks how target is read: 0 treats
 * it as the text prompt fragment and reports Dismissed, 1 treats it as a button alert fragment and
 * reports Negative, and any other kind runs it as a no-argument action.
 */
package app.picker;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    // A target of the wrong type for its kind fails with ClassCastException at
                    // click time, not when the listener is built.
                    CustomTextAlertDialogFragment fragment = (CustomTextAlertDialogFragment) target;
                    fragment.viewModel().prompt.callback.invoke(InputResult.Dismissed.INSTANCE);
                    return;
                }
            case 1:
                {
                    ButtonAlertDialogFragment fragment = (ButtonAlertDialogFragment) target;
                    Function1<DialogButton, Unit> callback = fragment.viewModel().prompt.callback;
                    // The callback is optional here; without one the negative press reports
                    // nothing.
                    if (callback != null) {
                        callback.invoke(DialogButton.Negative);
                    }
                    return;
                }
            default:
                {
                    Function0 action = (Function0) target;
                    // A null action is allowed and the click then does nothing.
                    if (action != null) {
                        action.invoke();
                    }
                    return;
                }
        }
    }
}
