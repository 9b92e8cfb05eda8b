/*
 * Handles the positive button of a text-input dialog by passing the current input text as a String
 * to the callback and then setting the shared dismissed flag. A DismissListener holding the same
 * BooleanRef sees the flag set and skips its cancel callback when the dialog closes after the
 * click.
 */
package app.extensions;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

import com.google.android.material.textfield.TextInputEditText;

public final class PositiveClickListener implements DialogInterface.OnClickListener {
   public final TextInputEditText input;

   public final kotlin.jvm.functions.Function1 positiveCallback;

   public final BooleanRef wasDismissed;

    public PositiveClickListener(TextInputEditText textInputEditText, kotlin.jvm.functions.Function1 positiveCallback, BooleanRef wasDismissed) {
        this.input = textInputEditText;
        this.positiveCallback = positiveCallback;
        this.wasDismissed = wasDismissed;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        kotlin.jvm.functions.Function1 callback = this.positiveCallback;
        Intrinsics.checkNotNullParameter(callback, "$positiveCallback");
        BooleanRef dismissed = this.wasDismissed;
        Intrinsics.checkNotNullParameter(dismissed, "$wasDismissed");
        TextInputEditText textInputEditText = this.input;
        // getText returns an Editable, so String.valueOf converts it to a plain String before the
        // callback receives it.
        callback.invoke(String.valueOf(textInputEditText != null ? textInputEditText.getText() : null));
        // The flag is set only after the callback returns; if the callback throws, the later
        // dismiss still treats the close as a cancel.
        dismissed.element = true;
    }
}
