/*
 * Hides the soft keyboard when the watched text field on the streaming settings screen loses
 * focus, using the input method manager from the fragment's activity.
 */
package app.profile;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.extensions.ContextUtilsKt;

import com.esri.fieldmaps.profile.StreamingSettingsFragment;
import com.google.android.material.textfield.TextInputEditText;

public final class StreamingFocusListener implements View.OnFocusChangeListener {
    public final StreamingSettingsFragment fragment;
    public final TextInputEditText editText;

    public StreamingFocusListener(StreamingSettingsFragment streamingSettingsFragment, TextInputEditText textInputEditText) {
        this.fragment = streamingSettingsFragment;
        this.editText = textInputEditText;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        int i = StreamingSettingsFragment.MARKER;
        androidx.fragment.app.Fragment fragment = this.fragment;
        View editText = this.editText;
        InputMethodManager inputMethodManager = ContextUtilsKt.getInputMethodManager(fragment.requireActivity());
        // The keyboard is hidden only on focus loss while an input method is active; the edit
        // text's window token selects the window whose keyboard closes.
        if (!z && inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
