/*
 * Serves two dialogs with one click listener, choosing the action from the label given at
 * construction; the pressed button index is ignored.
 */
package com.esri.fieldmaps;

import android.content.DialogInterface;
import kotlin.jvm.internal.Intrinsics;

public final class MainFragmentDialogClickListener2 implements DialogInterface.OnClickListener {

    public MainFragmentDialogClickListener2(MainFragment fragment, int label) {
        super();
        this.label = label;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Label 0 returns to the main screen; every other label, such as 1, requests tracking
        // permissions.
        switch (label) {
            case 0:
                MainFragment.Companion out = MainFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.returnToMainScreen();
                break;
            default:
                MainFragment.Companion companion = MainFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.requestTrackingPermissions();
                break;
        }
    }

    /**
     * Fixed per instance, so each dialog needs its own listener.
     */
    public final int label;
    public final MainFragment fragment;


}
