/*
 * Live validation for the single-line text prompt: after each edit it runs the prompt's validator,
 * shows or clears the prompt's helper text as an error on the input layout, enables the positive
 * button only for text that is non-blank and valid, and copies the text into the fragment's view
 * model.
 */
package app.picker;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.text.StringsKt;

public final class AlertInputWatcher implements TextWatcher {
    public final AlertDialog dialog;
    public final CustomTextAlertDialogFragment fragment;
    public final TextInputLayout layout;

    public AlertInputWatcher(AlertDialog dialog, CustomTextAlertDialogFragment fragment, TextInputLayout layout) {
        this.dialog = dialog;
        this.fragment = fragment;
        this.layout = layout;
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        AlertDialog dialog = this.dialog;
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        boolean enableSave = true;
        if (positiveButton != null) {
            // This first pass looks only at blankness; the same button is set again below once
            // validity is known, so its final state needs both checks.
            positiveButton.setEnabled(!StringsKt.isBlank(String.valueOf(editable)));
        }

        /*
         * Validate the input
         */
        String text = String.valueOf(editable);
        CustomTextAlertDialogFragment fragment = this.fragment;
        // The validator runs on blank text too; blankness alone still disables saving.
        boolean isError = !fragment.viewModel().prompt.isValidInput.invoke(text).booleanValue();
        if (StringsKt.isBlank(text) || isError) {
            enableSave = false;
        }

        TextInputLayout layout = this.layout;
        // The error appears only when the prompt has helper text; invalid input without helper
        // text just disables saving.
        if (isError && fragment.viewModel().prompt.helperText != null) {
            if (layout != null) {
                layout.setErrorEnabled(isError);
            }
            if (layout != null) {
                layout.setError(fragment.viewModel().prompt.helperText);
            }
        } else if (layout != null) {
            // Clears any earlier error once the text is valid or there is no helper text to show.
            layout.setError(null);
        }

        Button saveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (saveButton != null) {
            saveButton.setEnabled(enableSave);
        }
        // Keeping the text in the view model lets onCreateDialog put it back when the dialog is
        // built again while the same view model is kept.
        fragment.viewModel().text.setValue(text);
    }
}
