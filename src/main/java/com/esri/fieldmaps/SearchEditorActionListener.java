/*
 * Turns the keyboard action of a URL-entry dialog's text field into a sign-in request: the dialog
 * is dismissed and the view model signs in with the typed text.
 */
package com.esri.fieldmaps;

import android.view.KeyEvent;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.textfield.TextInputEditText;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final AlertDialog dialog;
    public final StartFragment fragment;
    public final TextInputEditText editText;

    public SearchEditorActionListener(AlertDialog alertDialog, StartFragment startFragment, TextInputEditText textInputEditText) {
        this.dialog = alertDialog;
        this.fragment = startFragment;
        this.editText = textInputEditText;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int defaultValue = StartFragment.defaultValue;
        StartFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // 2 is EditorInfo.IME_ACTION_GO. Other actions return false, leaving them to the text
        // field's default handling.
        if (actionId != 2)
            return false;
        this.dialog.dismiss();
        // String.valueOf turns a null editable into the text "null" rather than throwing.
        String searchText = String.valueOf(this.editText.getText());
        // The selected item and the search text are cleared before signInWithUrl receives the
        // typed text with false.
        this$0.selectedItem = null;
        this$0.getViewModel().searchText.setValue(null);
        this$0.getViewModel().signInWithUrl(searchText, false);
        return true;
    }
}
