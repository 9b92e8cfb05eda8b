/*
 * A LiveData observer tied to a popup container fragment. Its integer mode picks one of two
 * reactions, and the value it receives is ignored. Mode 0 may move the bottom sheet. Any other
 * mode refreshes the compass text from values read off the view model at call time.
 */
package app.popup;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.Observer;

import app.extensions.FragmentNavigationKt;

import com.esri.fieldmaps.R;
import com.esri.popupui.PopupContainerFragment;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class PopupObserver implements Observer<Object> {
    /**
     * Fixed at construction; 0 selects the bottom-sheet branch in onChanged, and every other value
     * selects the compass branch.
     */
    public final int mode;
    public final PopupContainerFragment fragment;

    public PopupObserver(PopupContainerFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * Mode 0 changes the bottom sheet state on phones; any other mode recomputes the compass text for
     * the popup now shown, from the view model's current location and units.
     */
    @Override
    public final void onChanged(Object value) {
        int mode = this.mode;
        PopupContainerFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                {
                    Context application = fragment.getViewModel().getApplication();
                    BottomSheetFragment.SheetController sheetController = FragmentNavigationKt.findBottomSheetNavController(fragment);
                    Resources resources = application.getResources();
                    // A boolean resource identifies tablets, so its value depends on the device
                    // configuration. On phones, the sheet is cycled only when it is not already
                    // half-expanded.
                    if (!resources.getBoolean(R.bool.isTablet) && sheetController.getState() != BottomSheetBehavior.STATE_HALF_EXPANDED) {
                        sheetController.cycleSheetState();
                    }
                    return;
                }
            default:
                {
                    // Both inputs come from LiveData.getValue at this moment, so either is null if
                    // that LiveData has not been set yet.
                    fragment.getViewModel().updateCompassText(
                            fragment.getViewModel().getLocationData().getValue(),
                            fragment.getViewModel().getUnitSystemData().getValue());
                    return;
                }
        }
    }
}
