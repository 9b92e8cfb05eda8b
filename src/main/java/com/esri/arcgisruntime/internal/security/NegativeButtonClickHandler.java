/*
 * Dialog click listener whose kind, fixed at construction, decides how owner is used: kind 0 casts
 * it to LegacyCertificateDialog and forwards the click, otherwise it is run as a callback.
 */
package com.esri.arcgisruntime.internal.security;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class NegativeButtonClickHandler implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int kind;

    public NegativeButtonClickHandler(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                LegacyCertificateDialog.onLegacyButtonClick((LegacyCertificateDialog) this.owner, dialogInterface, which);
                return;
            default:
                // Every kind other than 0 runs owner as a no-argument Kotlin function, ignoring
                // the dialog and button index.
                Function0 function0 = (Function0) this.owner;
                function0.invoke();
                return;
        }
    }
}
