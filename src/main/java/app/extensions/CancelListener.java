package app.extensions;

import android.content.DialogInterface;

import ce.j_2;
import ce.t_2;

/**
 * Runs the cancel callback on back or outside cancel and marks the dialog as handled.
 */
public final class CancelListener implements DialogInterface.OnCancelListener {
   public final be.a_2 cancelCallback;

   public final t_2 wasDismissed;

    public CancelListener(be.a_2 cancelCallback, t_2 wasDismissed) {
        this.cancelCallback = cancelCallback;
        this.wasDismissed = wasDismissed;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        be.a_2 callback = this.cancelCallback;
        j_2.e(callback, "$cancelCallback");
        t_2 dismissed = this.wasDismissed;
        j_2.e(dismissed, "$wasDismissed");
        callback.r();
        // Prevents DismissListener from firing the cancel callback a second time.
        dismissed.a = true;
    }
}
