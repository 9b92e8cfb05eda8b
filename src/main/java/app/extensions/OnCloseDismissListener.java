/*
 * On dialog dismissal, runs an optional cancel callback and then the required close callback, in
 * that order. If the cancel callback throws, onClose is not reached.
 */
package app.extensions;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class OnCloseDismissListener implements DialogInterface.OnDismissListener {
   public final kotlin.jvm.functions.Function0 onClose;

   public final kotlin.jvm.functions.Function0 cancelCallback;

    public OnCloseDismissListener(kotlin.jvm.functions.Function0 cancelCallback, kotlin.jvm.functions.Function0 onClose) {
        this.cancelCallback = cancelCallback;
        this.onClose = onClose;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        kotlin.jvm.functions.Function0 closeCallback = this.onClose;
        // onClose must be non-null or this check throws; cancelCallback may be null and is then
        // skipped.
        Intrinsics.checkNotNullParameter(closeCallback, "$onClose");
        kotlin.jvm.functions.Function0 callback = this.cancelCallback;
        if (callback != null) {
            callback.invoke();
        }
        closeCallback.invoke();
    }
}
