/*
 * Dialog click listener whose kind, fixed at construction, sets both the type owner must have and
 * the action; an owner of the wrong type fails in the cast when the button is pressed.
 */
package com.esri.arcgisruntime.internal.security;

import android.content.DialogInterface;

import com.esri.fieldmaps.StartFragment;

/**
 * Kind 0 forwards to CertificateDialog; otherwise the owner is a StartFragment whose active dialog
 * is cleared and cancelled.
 */
public final class StartDialogClickHandler implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int kind;

    public StartDialogClickHandler(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                CertificateDialog.onDialogButtonClick((CertificateDialog) this.owner, dialogInterface, which);
                return;
            default:
                ((StartFragment) this.owner).dialog = null;
                dialogInterface.cancel();
                return;
        }
    }
}
