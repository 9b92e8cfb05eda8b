/*
 * One focus listener shared by three fragment screens, with fragmentType choosing the behaviour: 0
 * for the feature template picker, 1 for markup element notes, and any other value for the TCP/IP
 * GPS receiver details. The stored fragment is cast to the type that matches fragmentType, so a
 * mismatched pair throws ClassCastException on the first focus change. The picker acts only when
 * focus is gained, while the markup and receiver cases also act when focus is lost.
 */
package app.editing;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.esri.fieldmaps.editing.FeatureTemplatePickerFragment;
import com.esri.fieldmaps.markup.MarkupElementEditDetailsFragment;
import com.esri.fieldmaps.profile.TcpIpGpsDeviceDetailsFragment;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.utilities.bottomsheet.BottomSheetHelper;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;

public final class FocusChangeListener implements View.OnFocusChangeListener {

    public final int fragmentType;
    public final androidx.fragment.app.Fragment fragment;

    public FocusChangeListener(int fragmentType, androidx.fragment.app.Fragment fragment) {
        this.fragmentType = fragmentType;
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
        int fragmentType = this.fragmentType;
        androidx.fragment.app.Fragment fragment = this.fragment;
        switch (fragmentType) {
            case 0: {
                FeatureTemplatePickerFragment pickerFragment = (FeatureTemplatePickerFragment) fragment;
                int i0 = FeatureTemplatePickerFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(pickerFragment, "this$0");
                // Picker case: gaining focus expands the bottom sheet. A missing helper or
                // controller skips the expansion without error.
                if (focused) {
                    BottomSheetHelper helper = pickerFragment.sheetHelper;
                    if (helper != null) {
                        BottomSheetFragment.SheetController controller = helper.sheetController;
                        if (controller != null) {
                            controller.expandSheet();
                        }
                    }
                }
                return;
            }
            case 1: {
                MarkupElementEditDetailsFragment markupFragment = (MarkupElementEditDetailsFragment) fragment;
                int i = MarkupElementEditDetailsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(markupFragment, "this$0");
                // Markup case: with no context or no input method service nothing happens, so
                // keyboard and sheet changes are skipped while the fragment is detached.
                Context context = markupFragment.getContext();
                if (context != null) {
                    Object lock = null;
                    InputMethodManager inputMethodManager = androidx.core.content.ContextCompat.getSystemService(context, InputMethodManager.class);
                    if (inputMethodManager != null) {
                        if (focused) {
                            // If the saving state is exactly false it is flipped to true; a null
                            // or true value is left as it is.
                            if (Intrinsics.areEqual(markupFragment.getViewModel().isSavingState.getValue(), Boolean.FALSE)) {
                                androidx.lifecycle.MutableLiveData<Boolean> expanded = markupFragment.getViewModel().isSavingState;
                                Boolean value = expanded.getValue();
                                if (value != null) {
                                    expanded.setValue(!value);
                                }
                            }
                            TextInputEditText textInputEditText = markupFragment.notesTextInputEditText;
                            if (textInputEditText == null) {
                                // An unset notes field throws here instead of skipping the
                                // keyboard request.
                                Intrinsics.throwUninitializedPropertyAccessException("notesTextInputEditText");
                                throw null;
                            }
                            // Flag 1 is InputMethodManager.SHOW_IMPLICIT, which asks for the
                            // keyboard without forcing it open.
                            inputMethodManager.showSoftInput(textInputEditText, 1);
                            // After the keyboard request, the sheet is expanded in the same way as
                            // in the picker case.
                            BottomSheetHelper helper = markupFragment.bottomSheetHelper;
                            if (helper != null) {
                                BottomSheetFragment.SheetController controller = helper.sheetController;
                                if (controller != null) {
                                    controller.expandSheet();
                                }
                            }
                        } else if (inputMethodManager.isActive()) {
                            View textInputEditText = markupFragment.notesTextInputEditText;
                            if (textInputEditText == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("notesTextInputEditText");
                                throw null;
                            }
                            inputMethodManager.hideSoftInputFromWindow(textInputEditText.getWindowToken(), 0);
                        }
                    }
                }
                return;
            }
            default: {
                TcpIpGpsDeviceDetailsFragment gpsFragment = (TcpIpGpsDeviceDetailsFragment) fragment;
                int i6 = TcpIpGpsDeviceDetailsFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(gpsFragment, "this$0");
                // The receiver name's error is hidden while the user edits and is shown again on
                // blur only if the name is invalid.
                if (focused) {
                    gpsFragment.getViewModel().getNameError().setValue(Boolean.FALSE);
                } else {
                    gpsFragment.getViewModel().validateName();
                }
                return;
            }
        }
    }
}
