/*
 * Forwards each auto-pan mode change from a LocationDisplay into the extent picker fragment's view
 * model, setting its autoPanMode LiveData to the mode carried by the event.
 */
package app.locationprofile;

import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.fieldmaps.profile.locationprofile.ExtentPickerFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ExtentPickerAutoPanListener implements LocationDisplay.AutoPanModeChangedListener {
    public final ExtentPickerFragment fragment;

    public ExtentPickerAutoPanListener(ExtentPickerFragment extentPickerFragment) {
        this.fragment = extentPickerFragment;
    }

    @Override
    public final void onAutoPanModeChanged(LocationDisplay.AutoPanModeChangedEvent autoPanModeChangedEvent) {
        ExtentPickerFragment extentPickerFragment = this.fragment;
        Intrinsics.checkNotNullParameter(extentPickerFragment, "this$0");
        // LiveData.setValue must be called on the main thread, so this relies on the event being
        // delivered there.
        extentPickerFragment.getViewModel().getAutoPanMode().setValue(autoPanModeChangedEvent.getAutoPanMode());
    }
}
