/*
 * Handles the result of a choice dialog listing NMEA fix types. A made choice is applied to the
 * domain item that the fragment's view model has marked as current, through a coroutine launched
 * on that item's scope. The marker is then cleared so the next selection needs a new target. A
 * dismissal without a choice changes nothing.
 */
package app.profile;

import app.picker.DialogChoice;
import app.editing.CoroutineLauncher;

import com.esri.arcgisruntime.location.NmeaFixType;
import com.esri.fieldmaps.profile.SimulatedGpsDeviceDetailFragment;

public final class NmeaFixTypeSelectionHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SimulatedGpsDeviceDetailFragment fragment;
    public final NmeaFixType[] fixTypes;

    public NmeaFixTypeSelectionHandler(SimulatedGpsDeviceDetailFragment simulatedGpsDeviceDetailFragment, NmeaFixType[] nmeaFixTypeArr) {
        super(1);
        this.fragment = simulatedGpsDeviceDetailFragment;
        this.fixTypes = nmeaFixTypeArr;
    }

    @Override
    public final Object invoke(Object obj) {
        DialogChoice type = (DialogChoice) obj;
        if (type instanceof DialogChoice.ChoiceMade) {
            int i = SimulatedGpsDeviceDetailFragment.MARKER;
            SimulatedGpsDeviceDetailViewModel model = this.fragment.getViewModel();
            DialogChoice.ChoiceMade choice = (DialogChoice.ChoiceMade) type;
            // choice.which indexes fixTypes, so the array order must match the dialog's entries;
            // an out-of-range index throws.
            NmeaFixType fixType = this.fixTypes[choice.which];
            SimulatedGpsDeviceDomainItem simulatedGpsDeviceDomainItem = model.currentItem;
            if (simulatedGpsDeviceDomainItem != null) {
                CoroutineLauncher.launch(simulatedGpsDeviceDomainItem.coroutineScope, null, null, new SetDomainValueCoroutine(simulatedGpsDeviceDomainItem, fixType, null), 3);
                model.currentItem = null;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
