package com.esri.fieldmaps;

import android.content.DialogInterface;

// Dialog button listener that does nothing.
public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
   public NoOpDialogClickListener() {
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
   }
}
