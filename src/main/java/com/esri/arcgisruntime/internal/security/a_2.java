package com.esri.arcgisruntime.internal.security;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.esri.arcgisruntime.R;

/**
 * Certificate dialog for API levels below 29. Both buttons and cancel end in c(), which broadcasts
 * a pick_certificate request and then dismisses the dialog.
 */
public class a_2 extends c_2 {

  @Override
  public void a(AlertDialog.Builder builder, View dialogView) {
    // API 29 and later must use b_2, whose a(...) enforces the opposite range.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      throw new UnsupportedOperationException(
          "Please use AuthenticationCertificateDialogV29 on API 29 or later");
    }

    // Set colors
    TextView dialogTitle = dialogView.findViewById(R.id.auth_title);
    dialogTitle.setTextColor(a);

    TextView messageText = dialogView.findViewById(R.id.auth_message);
    messageText.setTextColor(b);

    r_2 positiveListener = new r_2(this, 0);
    s_2 clickHandler = new s_2(this, 0);

    // Configure the view for user input
    builder.setPositiveButton(R.string.arcgisruntime_client_cert_dialog_button_positive,  positiveListener)
        .setNegativeButton(R.string.arcgisruntime_http_auth_request_dialog_button_negative, clickHandler)
        .setView(dialogView);
  }

  /**
   * The broadcast is sent before dismiss(), while getActivity() is still available.
   */
  public void b() {
    // Broadcast the completed challenge, asking for a certificate to be picked
    Intent intent = new Intent("arcgis_auth_challenge_complete");
    intent.putExtra("pick_certificate", true);
    a(getActivity(), intent);
    // now actually exit the dialog
    dismiss();
  }

  /**
   * b_2 overrides c(), so in the subclass the same button paths lead to different broadcasts.
   */
  public void c() {
    b();
  }

  /**
   * Respond to a button on the dialog being clicked.
   *
   * @param dialogInterface    ignored
   * @param i                  ignored
   */
  private void b(DialogInterface dialogInterface, int i) {
    c();
  }

  /**
   * Respond to a button on the dialog being clicked.
   *
   * @param dialogInterface    ignored
   * @param i                  ignored
   */
  private void a(DialogInterface dialogInterface, int i) {
    c();
  }

  /**
   * This replaces the base onCancel, which would broadcast a completion without pick_certificate.
   */
  @Override
  public void onCancel(DialogInterface dialog) {
    c();
  }

  public static void b(a_2 certificateDialog, DialogInterface dialogInterface, int i) {
    certificateDialog.b(dialogInterface, i);
  }

  public static void c(a_2 certificateDialog, DialogInterface dialogInterface, int i) {
    certificateDialog.a(dialogInterface, i);
  }
}
