package com.esri.fieldmaps;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavController;
import navigation.NavigationHelpers;
import profile.ProfileDirections;

/**
 * Handles the buttons of two dialogs; classId picks which one, 0 or any other value.
 */
public final class MainFragmentProfileDialogListener implements DialogInterface.OnClickListener {
    public final int classId;
    public final MainFragment fragment;

    public MainFragmentProfileDialogListener(MainFragment mainFragment, int i) {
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
                // Pops the current destination before navigating, so the location profile replaces
                // it rather than stacking on top of it.
                NavigationHelpers.findNavController(mainFragment).p();
                NavController findNavController = NavigationHelpers.findNavController(mainFragment);
                ProfileDirections.Companion.getClass();
                findNavController.navigate(new ProfileDirections.ToLocationProfile(R.id.action_profile_fragment_to_locationProfileFragment));
                return;
            // Every classId other than 0 takes this branch.
            default:
                MainFragment.Companion companion2 = MainFragment.Companion;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                mainFragment.returnToMainScreen();
                return;
        }
    }
}
