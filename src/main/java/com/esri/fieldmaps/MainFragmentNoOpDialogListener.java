/*
 * Dialog click listener that takes no action; its only statement reads MainFragment's companion
 * field.
 */
package com.esri.fieldmaps;

import android.content.DialogInterface;

public final class MainFragmentNoOpDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainFragment.Companion companion = MainFragment.Companion;
    }
}
