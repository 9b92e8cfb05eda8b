/*
 * One Observer class serves three LiveData sources, and the constructor's index chooses the
 * branch: 0 may start location tracking, 1 rebuilds the options menu, and any other index switches
 * the location display's ping animation.
 */
package com.esri.fieldmaps;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.esri.arcgisruntime.mapping.view.LocationDisplay;

// LiveData observers for MainFragment.
public final class MainFragmentObserver3 implements Observer {
    public final MainFragment fragment;
    /**
     * Values other than 0 and 1 all take the default branch, which expects a Boolean.
     */
    public final int index;

    public MainFragmentObserver3(MainFragment mainFragment, int index) {
        this.index = index;
        this.fragment = mainFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.index) {
            case 0:
                // Unboxing means a null value throws NullPointerException. Example: false with
                // sheetVisible holding null starts tracking; false with sheetVisible holding false
                // does not, since only a null value passes the check.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                MainFragment.Companion companion = MainFragment.Companion;
                if (!booleanValue && this.fragment.getViewModel().sheetVisible.getValue() == null) {
                    this.fragment.getViewModel().getTrackingManager().start(this.fragment.getViewModel().trackingState);
                    return;
                }
                return;
            case 1:
                Boolean value = (Boolean) obj;
                MainFragment.Companion companion2 = MainFragment.Companion;
                Activity l = this.fragment.getActivity();
                // getActivity is null while the fragment is detached; the change is then dropped.
                if (l != null) {
                    l.invalidateOptionsMenu();
                    return;
                }
                return;
            default:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                MainFragment.Companion companion3 = MainFragment.Companion;
                LocationDisplay locationDisplay = this.fragment.locationDisplay;
                locationDisplay.setShowPingAnimation(booleanValue2);
                return;
        }
    }
}
