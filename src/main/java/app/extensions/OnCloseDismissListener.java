package app.extensions;

import android.content.DialogInterface;

import ce.j_2;
import app.profile.Callback;

/**
 * Dismiss handler that runs the optional cancel callback first, then always onClose.
 */
public final class OnCloseDismissListener implements DialogInterface.OnDismissListener {
   public final be.a_2 onClose;

   public final be.a_2 cancelCallback;

    public OnCloseDismissListener(be.a_2 cancelCallback, Callback onClose) {
        this.cancelCallback = cancelCallback;
        this.onClose = onClose;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        be.a_2 closeCallback = this.onClose;
        j_2.e(closeCallback, "$onClose");
        be.a_2 callback = this.cancelCallback;
        if (callback != null) {
            callback.r();
        }
        closeCallback.r();
    }
}
