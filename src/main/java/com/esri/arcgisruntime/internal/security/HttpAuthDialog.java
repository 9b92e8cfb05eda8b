/*
 * Builds the user name and password prompt shown for an HTTP authentication challenge and turns
 * the typed values into a UserCredential. buildDialog must run first, since it looks up the two
 * fields that attachTextWatchers and applyCredentials read. Both buttons share one listener that
 * routes through dispatchCredentialButton to applyCredentials, which sets the result only for the
 * positive button and then always calls notifyResult.
 */
package com.esri.arcgisruntime.internal.security;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.BaseBundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.esri.arcgisruntime.R;
import com.esri.arcgisruntime.security.UserCredential;

/**
 * HTTP Credential dialog challenge.
 */
public class HttpAuthDialog extends AuthDialogFragment {

    private EditText mUserName;
    private EditText mPassword;

    @Override
    public void buildDialog(AlertDialog.Builder builder, View root) {
        BaseBundle bundle = getArguments();

        TextView mTitle = (TextView) root.findViewById(R.id.auth_title);
        mTitle.setTextColor(titleColor);

        // getBoolean yields false when the argument is absent, so the error label keeps its layout
        // visibility unless the caller set this flag.
        boolean showInvalidLabel = bundle.getBoolean("invalid_challenge_creds");
        if (showInvalidLabel) {
            TextView mInvalidCredentials = (TextView) root.findViewById(R.id.auth_error);
            mInvalidCredentials.setVisibility(View.VISIBLE);
        }

        mUserName = (EditText) root.findViewById(R.id.auth_username);
        mUserName.setTextColor(textColor);

        mPassword = (EditText) root.findViewById(R.id.auth_password);
        mPassword.setTextColor(textColor);

        DialogInterface.OnClickListener buttonClickListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dispatchCredentialButton(HttpAuthDialog.this, dialog, which);
            }
        };

        builder.setPositiveButton(R.string.arcgisruntime_http_auth_request_dialog_button_positive, buttonClickListener)
                .setNegativeButton(R.string.arcgisruntime_http_auth_request_dialog_button_negative, buttonClickListener)
                .setView(root);
    }

    public static EditText getUserNameField(HttpAuthDialog self) {
        return self.mUserName;
    }

    public static EditText getPasswordField(HttpAuthDialog self) {
        return self.mPassword;
    }

    private void applyCredentials(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // Only the positive button produces a credential; for any other button the inherited
            // result is left as it was before notifyResult runs.
            result = new UserCredential(mUserName.getText().toString(), mPassword.getText().toString());
        }
        notifyResult(getActivity(), null);
    }

    /**
     * Enable the ok button when a username and password are present.
     */
    @Override
    public void attachTextWatchers(final AlertDialog dialog) {
        // OK starts disabled and the watcher re-evaluates after every edit; for example, user name
        // "a" with an empty password keeps it disabled until one password character is typed.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(
                        getUserNameField(HttpAuthDialog.this).getText().length() > 0 &&
                        getPasswordField(HttpAuthDialog.this).getText().length() > 0);
            }
        };

        // The same watcher is attached to both fields, so a change in either one rechecks both
        // lengths.
        mUserName.addTextChangedListener(watcher);
        mPassword.addTextChangedListener(watcher);
    }



    public static void dispatchCredentialButton(HttpAuthDialog self, DialogInterface dialog, int which) {
        self.applyCredentials(dialog, which);
    }
}
