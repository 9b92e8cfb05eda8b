/*
 * Dialog click listener that forwards a press to CertificateDialog.onDismissButtonClick only when
 * kind is 0; any other kind ignores the click.
 */
package com.esri.arcgisruntime.internal.security;

import android.content.DialogInterface;

public final class DialogDismissHandler implements DialogInterface.OnClickListener {
  public final int kind;

  public DialogDismissHandler(int kind) {
    this.kind = kind;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    switch (this.kind) {
      case 0:
        CertificateDialog.onDismissButtonClick(dialogInterface, which);
        return;
      default:
        return;
    }
  }
}
