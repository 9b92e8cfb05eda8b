/*
 * Hides the soft keyboard when the watched text field on the GPS device detail screen loses focus,
 * using the input method manager taken from the fragment's activity.
 */
package app.profile;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.extensions.ContextUtilsKt;

import com.esri.fieldmaps.profile.GpsDeviceDetailFragment;
import com.google.android.material.textfield.TextInputEditText;

public final class GpsDeviceFocusListener implements View.OnFocusChangeListener {
    public final GpsDeviceDetailFragment fragment;
    public final TextInputEditText editText;

    public GpsDeviceFocusListener(GpsDeviceDetailFragment gpsDeviceDetailFragment, TextInputEditText textInputEditText) {
        this.fragment = gpsDeviceDetailFragment;
        this.editText = textInputEditText;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        int i = GpsDeviceDetailFragment.MARKER;
        androidx.fragment.app.Fragment fragment = this.fragment;
        View editText = this.editText;
        InputMethodManager inputMethodManager = ContextUtilsKt.getInputMethodManager(fragment.requireActivity());
        // Only a focus loss with an active input method hides the keyboard; gaining focus leaves
        // it as is. The edit text's window token tells the manager which window's keyboard to
        // close.
        if (!z && inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
