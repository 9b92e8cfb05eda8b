/*
 * Dialog click listener that takes no action on a click for any id: id 0 returns at once, and
 * every other id only reads LocationProfileDetailFragment.CLASS_ID before returning.
 */
package com.esri.fieldmaps;

import android.content.DialogInterface;

import com.esri.fieldmaps.profile.locationprofile.LocationProfileDetailFragment;

public final class LocationProfileDetailClickListener implements DialogInterface.OnClickListener {
    public final int id;

    public LocationProfileDetailClickListener(int i) {
        this.id = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.id) {
            case 0:
                return;
            default:
                int i2 = LocationProfileDetailFragment.CLASS_ID;
                return;
        }
    }
}
