package app.extensions;

import android.content.DialogInterface;

import ce.j_2;
import ce.t_2;

/**
 * Shares wasDismissed with the click and cancel listeners, so exactly one outcome is reported.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final t_2 wasDismissed;

    public final be.a_2 cancelCallback;

    public DismissListener(be.a_2 cancelCallback, t_2 wasDismissed) {
        this.wasDismissed = wasDismissed;
        this.cancelCallback = cancelCallback;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        t_2 dismissed = this.wasDismissed;
        j_2.e(dismissed, "$wasDismissed");
        be.a_2 callback = this.cancelCallback;
        j_2.e(callback, "$cancelCallback");
        // Dismissal without a prior button or cancel event counts as a cancel.
        if (!dismissed.a) {
            callback.r();
        }
        dismissed.a = true;
    }
}
