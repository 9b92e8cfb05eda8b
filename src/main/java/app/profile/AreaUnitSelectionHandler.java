/*
 * Handles the result of the area unit picker shown by a UnitsFragment, storing the chosen unit in
 * the settings repository and in the view model's live data.
 */
package app.profile;

import app.picker.DialogChoice;
import app.settings.AreaUnit;
import app.settings3.SettingsRepository;

import com.esri.fieldmaps.profile.UnitsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class AreaUnitSelectionHandler extends Lambda implements Function1 {
    public final AreaUnit[] $areaUnits;
    public final UnitsFragment $this_showAreaUnitDialog;

    public AreaUnitSelectionHandler(UnitsFragment receiver, AreaUnit[] $areaUnits) {
        super(1);
        this.$this_showAreaUnitDialog = receiver;
        this.$areaUnits = $areaUnits;
    }

    @Override
    public final Object invoke(Object p1) {
        DialogChoice type = (DialogChoice) p1;
        // Any result other than ChoiceMade, such as a cancelled dialog, changes nothing.
        if (type instanceof DialogChoice.ChoiceMade) {
            UnitsViewModel viewModel = this.$this_showAreaUnitDialog.getViewModel();
            // The picked index selects from the same array the dialog listed, so both must keep
            // the same order; an index outside it throws ArrayIndexOutOfBoundsException.
            AreaUnit areaUnit = this.$areaUnits[((DialogChoice.ChoiceMade) type).which];
            SettingsRepository profile = viewModel.profile;
            KProperty<Object> property = SettingsRepository.PROPERTIES[36];
            // The property at slot 36 of PROPERTIES is handed to the delegate's setValue along
            // with the repository that owns it.
            profile.areaUnit.setValue(profile, property, areaUnit);
            // The repository is written first, and sourceData is then updated so the screen shows
            // the new unit without reading the repository back.
            viewModel.sourceData.setValue(areaUnit);
        }
        return Unit.INSTANCE;
    }
}
