package com.esri.arcgisruntime.internal.security;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.esri.arcgisruntime.R;

/**
 * Certificate dialog for API 29 and later. The positive button opens the system security settings,
 * and the result is broadcast when the dialog resumes.
 */
public class CertificateDialog extends LegacyCertificateDialog {


  private static final String SETTINGS_PENDING = "settings_pending";

  /**
   * Respond to a button being clicked by cancelling the challenge.
   *
   * @param dialogInterface ignored
   * @param i               ignored
   */
  private void onCancelClick(DialogInterface dialogInterface, int i) {
    this.handleDismissal();
  }

  /**
   * Open the security settings.
   */
  private void openSecuritySettings() {
    // The flag is set before leaving, so the next onResume knows the settings page was opened.
    mSettingsPending = true;
    getActivity().startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
  }

  // Ignores the click
  private static void ignoreClick(DialogInterface dialogInterface, int i) {
    //NO OP
  }

  /**
   * True from opening the settings page until the result has been sent. It is kept across
   * recreation through SETTINGS_PENDING.
   */
  boolean mSettingsPending = false;

  @Override
  public void buildDialog(AlertDialog.Builder builder, View dialogView) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
      throw new UnsupportedOperationException(
          "AuthenticationCertificateDialogV29 may only be invoked on API 29 or later");
    }

    // Set colors.
    TextView dialogTitle = dialogView.findViewById(R.id.auth_title);
    dialogTitle.setTextColor(titleColor);

    TextView messageText = dialogView.findViewById(R.id.auth_message);
    messageText.setTextColor(textColor);

    // The positive button's click listener is replaced once the dialog is shown
    DialogInterface.OnClickListener positiveListener = (dialog, which) -> onDismissButtonClick(dialog, which);
    DialogInterface.OnClickListener negativeListener = (dialog, which) -> onDialogButtonClick(this, dialog, which);

    // Configure the view for user input.
    builder.setPositiveButton(R.string.arcgisruntime_client_cert_dialog_button_positive, positiveListener)
      .setNegativeButton(R.string.arcgisruntime_http_auth_request_dialog_button_negative, negativeListener)
      .setView(dialogView);
  }

  @Override
  public void sendCompletion() {
    // Send information back to the activity
    // after exiting the settings page
    Intent intent = new Intent("arcgis_auth_challenge_complete");
    // The extra is added only after a trip to the settings page. Cancel and negative first clear
    // mSettingsPending, so they send a plain completion.
    if (mSettingsPending) {
      intent.putExtra("pick_certificate", true); // state that user has used the settings menu
    }
    notifyResult(getActivity(), intent);
    // now actually exit the dialog
    dismiss();
  }

  @Override
  public void handleDismissal() {
    mSettingsPending = false;
    this.sendCompletion();
  }

  @Override
  public void attachTextWatchers(AlertDialog dialog) {
    // Buttons exist only once the dialog has been shown, so this must run after builder.show().
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> onViewClick(this, view));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Restore a pending settings trip after the fragment is recreated.
    if (savedInstanceState != null) {
      mSettingsPending = savedInstanceState.getBoolean(SETTINGS_PENDING);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // We will send the user back the completed challenge
    // on the first instance we resume after having initiated
    // a settings page
    if (mSettingsPending) {
      //Since we were just in the settings page, we send results as if provide input
      this.sendCompletion();
      // We did not actually provide input, so reset this boolean to false.
      mSettingsPending = false;
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Saved before the super call, so the state is written together with the fragment's own state.
    outState.putBoolean(SETTINGS_PENDING, mSettingsPending);
    super.onSaveInstanceState(outState);
  }

  /**
   * Respond to a click on the positive button.
   *
   * @param view the object that was clicked
   */
  private void onPositiveClick(View view) {
    openSecuritySettings();
  }

  public static void onDismissButtonClick(DialogInterface dialogInterface, int i) {
    ignoreClick(dialogInterface, i);
  }

  public static void onViewClick(CertificateDialog certificateDialog, View view) {
    certificateDialog.onPositiveClick(view);
  }

  public static void onDialogButtonClick(CertificateDialog certificateDialog, DialogInterface dialogInterface, int i) {
    certificateDialog.onCancelClick(dialogInterface, i);
  }
}
