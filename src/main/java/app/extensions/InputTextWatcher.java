/*
 * Keeps a dialog's positive button enabled only while the input holds non-blank text, and forwards
 * each edit to an optional callback. Only afterTextChanged does anything; the other two
 * TextWatcher methods are empty.
 */
package app.extensions;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import kotlin.text.StringsKt;

public final class InputTextWatcher implements TextWatcher {
    public final androidx.appcompat.app.AlertDialog dialog;

    public final kotlin.jvm.functions.Function1 callback;

    public InputTextWatcher(androidx.appcompat.app.AlertDialog dialog, kotlin.jvm.functions.Function1 callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // getButton can return null before the dialog is shown; the enable step is then skipped
        // but the callback still runs.
        View view = this.dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE);
        if (view != null) {
            // isBlank treats whitespace-only text as empty: "  " disables the button, while " a "
            // enables it.
            view.setEnabled(!StringsKt.isBlank(String.valueOf(editable)));
        }
        kotlin.jvm.functions.Function1 textCallback = this.callback;
        if (textCallback != null) {
            textCallback.invoke(String.valueOf(editable));
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
