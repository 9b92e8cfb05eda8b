/*
 * Builds the prompt for a server certificate that failed validation, letting the user accept or
 * reject it and tick whether to remember that choice. The exception passed in the arguments picks
 * the wording: a MismatchedHostnameException swaps in the mismatched-host title and message,
 * anything else keeps the layout text. Clicks on the remember item go through onRememberClicked to
 * toggle it, and both buttons route through dispatchButtonClick to handleButtonClick, which stores
 * a SelfSignedResponse and then calls notifyResult.
 */
package com.esri.arcgisruntime.internal.security;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.esri.arcgisruntime.R;
import com.esri.arcgisruntime.io.MismatchedHostnameException;
import com.esri.arcgisruntime.security.SelfSignedResponse;

/**
 * AlertDialog which is shown on self-signed certificate challenge.
 * including connection message, a checkbox to remember the choice and two buttons (ok and canceled)
 */
public class SelfSignedCertificateDialog extends AuthDialogFragment {


    @Override
    public void buildDialog(AlertDialog.Builder builder, View root) {
        Bundle bundle = getArguments();
        // getSerializable returns null when no exception was passed, which makes the instanceof
        // test below false, so the default title and message are kept.
        Exception exception = (Exception) bundle.getSerializable("exception");

        TextView mTitle = (TextView) root.findViewById(R.id.auth_title);
        TextView message = (TextView) root.findViewById(R.id.auth_message);
        // change the message in case of mismatched host name
        if (exception instanceof MismatchedHostnameException) {
            mTitle.setText(R.string.arcgisruntime_self_signed_dialog_mismatched_title);
            message.setText(R.string.arcgisruntime_self_signed_dialog_mismatched_host);

        }
        mTitle.setTextColor(titleColor);
        message.setTextColor(textColor);

        // Declared final so the click listeners below can read its checked state at the moment a
        // button is pressed.
        final CheckedTextView rememberCheck = (CheckedTextView) root.findViewById(R.id.auth_remember);
        rememberCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRememberClicked(rememberCheck, v);
            }
        });
        rememberCheck.setTextColor(textColor);

        DialogInterface.OnClickListener buttonClickListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dispatchButtonClick(
                        SelfSignedCertificateDialog.this, rememberCheck, dialog, which);

            }
        };

        builder.setPositiveButton(R.string.arcgisruntime_self_signed_dialog_button_positive, buttonClickListener)
                .setNegativeButton(R.string.arcgisruntime_self_signed_dialog_button_negative, buttonClickListener)
                .setView(root);
    }

    private static void toggleRememberCheckbox(CheckedTextView rememberCheck, View v) {
        // Flips the checked state on each click; handleButtonClick reads this state when a button
        // is pressed.
        rememberCheck.toggle();
    }

    private void handleButtonClick(CheckedTextView rememberCheck, DialogInterface dialog, int which) {
        // Negative rejects and positive accepts, each carrying the current remember state, so
        // positive with the box ticked gives SelfSignedResponse(true, true); any other button
        // leaves result unchanged, yet notifyResult still runs.
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            result = new SelfSignedResponse(false, rememberCheck.isChecked());
        } else if (which == DialogInterface.BUTTON_POSITIVE) {
            result = new SelfSignedResponse(true, rememberCheck.isChecked());
        }
        notifyResult(getActivity(), null);
    }


    public static void onRememberClicked(CheckedTextView rememberCheck, View v) {
        toggleRememberCheckbox(rememberCheck, v);
    }

    public static void dispatchButtonClick(
            SelfSignedCertificateDialog self, CheckedTextView rememberCheck, DialogInterface dialog, int which) {
        self.handleButtonClick(rememberCheck, dialog, which);
    }
}
