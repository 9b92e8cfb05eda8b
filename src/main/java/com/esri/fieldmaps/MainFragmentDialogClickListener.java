/*
 * Click listener that sends MainFragment back to its main screen through returnToMainScreen. The 0
 * branch and every other classId do exactly the same thing, so neither the dialog nor the clicked
 * button index changes the result.
 */
package com.esri.fieldmaps;

import android.content.DialogInterface;
import kotlin.jvm.internal.Intrinsics;

public final class MainFragmentDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Picks a switch branch in onClick, but every value ends in the same returnToMainScreen call.
     */
    public final int classId;
    public final MainFragment fragment;

    public MainFragmentDialogClickListener(MainFragment mainFragment, int i) {
        this.classId = i;
        this.fragment = mainFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.classId;
        MainFragment mainFragment = this.fragment;
        switch (i2) {
            case 0:
                MainFragment.Companion companion = MainFragment.Companion;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                mainFragment.returnToMainScreen();
                return;
            default:
                MainFragment.Companion companion2 = MainFragment.Companion;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                mainFragment.returnToMainScreen();
                return;
        }
    }
}
