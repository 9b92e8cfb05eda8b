/*
 * A click listener for MainFragment dialogs whose action is set by classId. With 0 it sends the
 * fragment back to its main screen. Any other value requests tracking permissions.
 */
package com.esri.fieldmaps;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class MainFragmentDialogListener implements DialogInterface.OnClickListener {
    public final int classId;
    public final MainFragment fragment;

    public MainFragmentDialogListener(MainFragment mainFragment, int i) {
        this.classId = i;
        this.fragment = mainFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.classId;
        MainFragment mainFragment = this.fragment;
        switch (i2) {
            case 0:
                MainFragment.Companion companion = MainFragment.Companion;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                mainFragment.returnToMainScreen();
                return;
            // Every nonzero classId lands here, so 1 and 2 behave alike.
            default:
                MainFragment.Companion companion2 = MainFragment.Companion;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                mainFragment.requestTrackingPermissions();
                return;
        }
    }
}
