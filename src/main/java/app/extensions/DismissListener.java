/*
 * Acts on dialog dismissal through a BooleanRef that is shared with the cancel and positive-click
 * listeners. Whether or not the callback ran, the flag ends up true. A second dismiss event
 * delivered to the same listener therefore invokes nothing.
 */
package app.extensions;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final BooleanRef wasDismissed;

    public final kotlin.jvm.functions.Function0 cancelCallback;

    public DismissListener(kotlin.jvm.functions.Function0 cancelCallback, BooleanRef wasDismissed) {
        this.wasDismissed = wasDismissed;
        this.cancelCallback = cancelCallback;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        BooleanRef dismissed = this.wasDismissed;
        // Both captured values must be non-null; the checks throw before the flag is read
        // otherwise.
        Intrinsics.checkNotNullParameter(dismissed, "$wasDismissed");
        kotlin.jvm.functions.Function0 callback = this.cancelCallback;
        Intrinsics.checkNotNullParameter(callback, "$cancelCallback");
        // Dismissal without a prior button or cancel event counts as a cancel.
        if (!dismissed.element) {
            callback.invoke();
        }
        dismissed.element = true;
    }
}
