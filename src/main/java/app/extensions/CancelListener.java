/*
 * Runs the cancel callback when a dialog is cancelled and then marks the dismissed flag. A
 * DismissListener holding the same BooleanRef reads that flag and will not run the callback a
 * second time on the dismissal that follows.
 */
package app.extensions;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class CancelListener implements DialogInterface.OnCancelListener {
   public final kotlin.jvm.functions.Function0 cancelCallback;

   public final BooleanRef wasDismissed;

    public CancelListener(kotlin.jvm.functions.Function0 cancelCallback, BooleanRef wasDismissed) {
        this.cancelCallback = cancelCallback;
        this.wasDismissed = wasDismissed;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        kotlin.jvm.functions.Function0 callback = this.cancelCallback;
        Intrinsics.checkNotNullParameter(callback, "$cancelCallback");
        BooleanRef dismissed = this.wasDismissed;
        Intrinsics.checkNotNullParameter(dismissed, "$wasDismissed");
        callback.invoke();
        // The flag is set after the callback returns, so the dismiss handler that runs next sees
        // true and skips its own call.
        dismissed.element = true;
    }
}
