/*
 * Listens for navigation destination changes on MainFragment's controller. When the view model
 * already has a mode value, it posts work to the main toolbar so that work runs later on the UI
 * thread. On reaching the browse destination, it calls c() on the bottom sheet controller and
 * stores r().X(fragment) in the static pendingFragmentResult.
 */
package com.esri.fieldmaps;

import android.os.Bundle;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import kotlin.jvm.internal.Intrinsics;

public final class MainFragmentDestinationChangedListener implements NavController.OnDestinationChangedListener {
    public final MainFragment fragment;

    public MainFragmentDestinationChangedListener(MainFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        MainFragment.Companion companion = MainFragment.Companion;

        MainFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(controller, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        if (fragment.getViewModel().modeLiveData.getValue() != null) {
            fragment.getMainToolbar().post(new androidx.appcompat.widget.m1_2(fragment, 12));
        }

        if (destination.getId() == R.ViewIds.browse_navigation) {
            fragment.getBottomSheetNavController().c();
            MainFragment.pendingFragmentResult = fragment.r().X(fragment);
        }
    }
}
