/*
 * Keeps a sign-in dialog in step with its text field. After every edit it enables the positive
 * button only when the text is not blank, and it copies the text into the start view model's
 * searchText.
 */
package com.esri.fieldmaps;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.MutableLiveData;
import com.google.android.material.textfield.TextInputEditText;
import kotlin.text.StringsKt;

public final class SignInCodeTextWatcher implements TextWatcher {
    public final AlertDialog dialog;
    public final TextInputEditText editText;
    public final StartFragment fragment;

    public SignInCodeTextWatcher(AlertDialog alertDialog, StartFragment startFragment, TextInputEditText textInputEditText) {
        this.dialog = alertDialog;
        this.editText = textInputEditText;
        this.fragment = startFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // The dialog must already be shown, because getButton returns null before the dialog is
        // created.
        View button = this.dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE);
        AppCompatEditText input = this.editText;
        Editable text = input.getText();
        // Whitespace-only text such as "  " counts as blank and keeps the button disabled.
        button.setEnabled(!(text == null || StringsKt.isBlank(text)));
        MutableLiveData<String> message = this.fragment.getViewModel().searchText;
        Editable text1 = input.getText();
        // Updated on every change, including blank text. A null Editable sets null.
        message.setValue(text1 != null ? text1.toString() : null);
    }

    /**
     * Only afterTextChanged does any work, and the two callbacks below are empty.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
