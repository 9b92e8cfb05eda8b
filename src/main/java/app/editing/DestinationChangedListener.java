/*
 * Navigation listener tied to one sheet controller and one edit fragment. Once navigation lands on
 * any destination other than the collection settings dialog, it removes itself from the sheet's
 * slide listeners and sets the fragment view model's busy flag to false.
 */
package app.editing;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.esri.fieldmaps.R;
import com.esri.fieldmaps.editing.EditFeatureFragment;
import com.esri.utilities.bottomsheet.BottomSheetFragment;

public final class DestinationChangedListener implements NavController.OnDestinationChangedListener {
    public final BottomSheetFragment.SheetController $sheet;
    public final EditFeatureFragment $fragment;

    public DestinationChangedListener(BottomSheetFragment.SheetController sheetController, EditFeatureFragment editFeatureFragment) {
        this.$sheet = sheetController;
        this.$fragment = editFeatureFragment;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
        // Arriving at the settings dialog itself leaves both the slide listener entry and the busy
        // flag unchanged.
        if (destination.getId() != R.id.collectionSettingsDialogFragment) {
            BottomSheetFragment.SheetController sheetController = this.$sheet;
            sheetController.getBottomSheetFragment().slideListeners.remove(this);
            this.$fragment.getViewModel().isBusy.setValue(Boolean.FALSE);
        }
    }
}
