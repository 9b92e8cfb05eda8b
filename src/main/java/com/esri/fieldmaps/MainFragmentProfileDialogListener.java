/*
 * A click listener for MainFragment's profile dialogs with two behaviours keyed by classId. With 0
 * it pops the current navigation destination and then navigates to the location profile screen
 * using the profile-to-location-profile action. Any other value returns the fragment to its main
 * screen. The index of the pressed button is ignored in both cases.
 */
package com.esri.fieldmaps;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import app.browse.MapFragmentDirections;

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
                // Goes up from the current destination before navigating, so the location profile
                // replaces it rather than stacking on top of it.
                NavHostFragment.findNavController(mainFragment).navigateUp();
                // The controller is looked up again after navigateUp. Both lookups resolve from
                // the same fragment.
                NavController findNavController = NavHostFragment.findNavController(mainFragment);
                MapFragmentDirections.Companion.getClass();
                // The action id must be reachable from the destination left after navigateUp, or
                // navigate throws IllegalArgumentException.
                findNavController.navigate(new MapFragmentDirections.ShowLocationProfileAction(R.id.action_profile_fragment_to_locationProfileFragment));
                return;
            default:
                MainFragment.Companion companion2 = MainFragment.Companion;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                mainFragment.returnToMainScreen();
                return;
        }
    }
}
