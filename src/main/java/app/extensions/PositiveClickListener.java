package app.extensions;

import android.content.DialogInterface;

import ce.j_2;
import ce.t_2;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Positive-button handler that passes the input text on and marks the dialog as handled.
 */
public final class PositiveClickListener implements DialogInterface.OnClickListener {
   public final TextInputEditText input;

   public final be.l_2 positiveCallback;

   public final t_2 wasDismissed;

    public PositiveClickListener(TextInputEditText textInputEditText, be.l_2 positiveCallback, t_2 wasDismissed) {
        this.input = textInputEditText;
        this.positiveCallback = positiveCallback;
        this.wasDismissed = wasDismissed;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        be.l_2 callback = this.positiveCallback;
        j_2.e(callback, "$positiveCallback");
        t_2 dismissed = this.wasDismissed;
        j_2.e(dismissed, "$wasDismissed");
        TextInputEditText textInputEditText = this.input;
        // A null field gives the text "null"; an empty field gives "".
        callback.j(String.valueOf(textInputEditText != null ? textInputEditText.getText() : null));
        // Set after the callback so the later dismiss event does not also report a cancel.
        dismissed.a = true;
    }
}
