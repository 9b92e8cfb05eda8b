/*
 * When the dialog is cancelled, clears the start fragment's dialog field so the fragment no longer
 * holds the cancelled dialog; the DialogInterface argument itself is not inspected.
 */
package com.esri.fieldmaps;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class StartFragmentCancelListener implements DialogInterface.OnCancelListener {
    public final StartFragment fragment;

    public StartFragmentCancelListener(StartFragment startFragment) {
        this.fragment = startFragment;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        int i = StartFragment.CLASS_ID;
        StartFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dialog = null;
    }
}
