/*
 * Opens the soft keyboard the first time an edit field gains focus, then unregisters itself so
 * later focus changes do nothing. Kind 0 reads target as the text prompt fragment and waits 250
 * ms, and any other kind reads target as a Context and waits 1000 ms.
 */
package app.picker;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;


import com.google.android.material.textfield.TextInputEditText;

import androidx.core.content.ContextCompat;

public final class TextFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final TextInputEditText editText;
    public final Object target;

    public TextFocusListener(TextInputEditText editText, Object target, int kind) {
        this.kind = kind;
        this.editText = editText;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int kind = this.kind;
        View editText = this.editText;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    CustomTextAlertDialogFragment fragment = (CustomTextAlertDialogFragment) target;
                    if (hasFocus) {
                        // Removing the listener before acting makes the keyboard request happen
                        // only once.
                        editText.setOnFocusChangeListener(null);
                        // The delayed task checks isAdded because the fragment may be detached
                        // within the 250 ms, and requireContext would then throw; flag 1 is
                        // SHOW_IMPLICIT.
                        editText.postDelayed(() -> { if (fragment.isAdded()) app.extensions.ContextUtilsKt.getInputMethodManager(fragment.requireContext()).showSoftInput(editText, 1); }, 250L);
                    }
                    return;
                }
            default:
                {
                    // A target that is not a Context throws ClassCastException here.
                    Context context = (Context) target;
                    if (hasFocus) {
                        editText.setOnFocusChangeListener(null);
                        InputMethodManager inputMethodManager = ContextCompat.getSystemService(context, InputMethodManager.class);
                        // If the service is unavailable no keyboard is shown, but the listener has
                        // already been removed.
                        if (inputMethodManager != null) {
                            // Give the focus change time to settle before acting on the keyboard
                            editText.postDelayed(() -> inputMethodManager.showSoftInput(editText, 1), 1000L);
                        }
                    }
                    return;
                }
        }
    }
}
