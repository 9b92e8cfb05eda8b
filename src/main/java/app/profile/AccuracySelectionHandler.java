/*
 * Handles the result of a choice dialog listing NMEA accuracy types. When the user picks an entry,
 * the chosen accuracy is written to the domain item that the fragment's view model has marked as
 * current, using a coroutine on that item's own scope. The marker is then cleared, so a later
 * choice has no target until a new item is marked. A dismissal without a choice does nothing.
 */
package app.profile;

import app.picker.DialogChoice;
import app.editing.CoroutineLauncher;

import com.esri.arcgisruntime.location.NmeaAccuracyType;
import com.esri.fieldmaps.profile.SimulatedGpsDeviceDetailFragment;

public final class AccuracySelectionHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SimulatedGpsDeviceDetailFragment fragment;
    public final NmeaAccuracyType[] accuracyTypes;

    public AccuracySelectionHandler(SimulatedGpsDeviceDetailFragment simulatedGpsDeviceDetailFragment, NmeaAccuracyType[] nmeaAccuracyTypeArr) {
        super(1);
        this.fragment = simulatedGpsDeviceDetailFragment;
        this.accuracyTypes = nmeaAccuracyTypeArr;
    }

    @Override
    public final Object invoke(Object obj) {
        DialogChoice type = (DialogChoice) obj;
        if (type instanceof DialogChoice.ChoiceMade) {
            int i = SimulatedGpsDeviceDetailFragment.MARKER;
            SimulatedGpsDeviceDetailViewModel model = this.fragment.getViewModel();
            DialogChoice.ChoiceMade choice = (DialogChoice.ChoiceMade) type;
            // choice.which indexes accuracyTypes, so the array must be in the same order as the
            // dialog entries; an out-of-range index throws before anything is written.
            NmeaAccuracyType accuracyType = this.accuracyTypes[choice.which];
            SimulatedGpsDeviceDomainItem simulatedGpsDeviceDomainItem = model.currentItem;
            if (simulatedGpsDeviceDomainItem != null) {
                CoroutineLauncher.launch(simulatedGpsDeviceDomainItem.coroutineScope, null, null, new SetDomainValueCoroutine(simulatedGpsDeviceDomainItem, accuracyType, null), 3);
                model.currentItem = null;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
