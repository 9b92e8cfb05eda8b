package com.esri.arcgisruntime.internal.security;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.esri.arcgisruntime.R;

/**
 * Certificate dialog for API levels below 29. Both buttons and cancel end in handleDismissal(), which
 * broadcasts a pick_certificate request and then dismisses the dialog.
 */
public class LegacyCertificateDialog extends AuthDialogFragment {

  @Override
  public void buildDialog(AlertDialog.Builder builder, View dialogView) {
    // API 29 and later must use CertificateDialog, whose buildDialog enforces the opposite range.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      throw new UnsupportedOperationException(
          "Please use AuthenticationCertificateDialogV29 on API 29 or later");
    }

    // Set colors
    TextView dialogTitle = dialogView.findViewById(R.id.auth_title);
    dialogTitle.setTextColor(titleColor);

    TextView messageText = dialogView.findViewById(R.id.auth_message);
    messageText.setTextColor(textColor);

    DialogInterface.OnClickListener positiveListener = (dialog, which) -> onLegacyDialogClick(this, dialog, which);
    DialogInterface.OnClickListener clickHandler = (dialog, which) -> onLegacyButtonClick(this, dialog, which);

    // Configure the view for user input
    builder.setPositiveButton(R.string.arcgisruntime_client_cert_dialog_button_positive,  positiveListener)
        .setNegativeButton(R.string.arcgisruntime_http_auth_request_dialog_button_negative, clickHandler)
        .setView(dialogView);
  }

  /**
   * The broadcast is sent before dismiss(), while getActivity() is still available.
   */
  public void sendCompletion() {
    // Broadcast the completed challenge, asking for a certificate to be picked
    Intent intent = new Intent("arcgis_auth_challenge_complete");
    intent.putExtra("pick_certificate", true);
    notifyResult(getActivity(), intent);
    // now actually exit the dialog
    dismiss();
  }

  /**
   * CertificateDialog overrides handleDismissal(), so in the subclass the same button paths lead to
   * different broadcasts.
   */
  public void handleDismissal() {
    sendCompletion();
  }

  /**
   * Respond to a button on the dialog being clicked.
   *
   * @param dialogInterface    ignored
   * @param i                  ignored
   */
  private void onPositiveClick(DialogInterface dialogInterface, int i) {
    handleDismissal();
  }

  /**
   * Respond to a button on the dialog being clicked.
   *
   * @param dialogInterface    ignored
   * @param i                  ignored
   */
  private void onNegativeClick(DialogInterface dialogInterface, int i) {
    handleDismissal();
  }

  /**
   * This replaces the base onCancel, which would broadcast a completion without pick_certificate.
   */
  @Override
  public void onCancel(DialogInterface dialog) {
    handleDismissal();
  }

  public static void onLegacyDialogClick(LegacyCertificateDialog certificateDialog, DialogInterface dialogInterface, int i) {
    certificateDialog.onPositiveClick(dialogInterface, i);
  }

  public static void onLegacyButtonClick(LegacyCertificateDialog certificateDialog, DialogInterface dialogInterface, int i) {
    certificateDialog.onNegativeClick(dialogInterface, i);
  }
}
