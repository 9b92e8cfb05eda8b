/*
 * Handles the result of the coordinate precision picker shown by a UnitsFragment, storing the
 * chosen precision in the settings repository and in the view model.
 */
package app.profile;

import app.picker.DialogChoice;
import app.settings.CoordinatePrecision;
import app.settings3.SettingsRepository;

import com.esri.fieldmaps.profile.UnitsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class CoordinatePrecisionSelectionHandler extends Lambda implements Function1 {
    public final CoordinatePrecision[] $precisions;
    public final UnitsFragment $this_showCoordinatePrecisionDialog;

    public CoordinatePrecisionSelectionHandler(UnitsFragment receiver, CoordinatePrecision[] $precisions) {
        super(1);
        this.$this_showCoordinatePrecisionDialog = receiver;
        this.$precisions = $precisions;
    }

    @Override
    public final Object invoke(Object p1) {
        DialogChoice type = (DialogChoice) p1;
        // Cancelled or other non-choice results leave the precision unchanged.
        if (type instanceof DialogChoice.ChoiceMade) {
            UnitsViewModel viewModel = this.$this_showCoordinatePrecisionDialog.getViewModel();
            // which indexes the array that the dialog listed, so the two must stay in the same
            // order; an index past its end throws ArrayIndexOutOfBoundsException.
            CoordinatePrecision coordinatePrecision = this.$precisions[((DialogChoice.ChoiceMade) type).which];
            SettingsRepository profile = viewModel.profile;
            KProperty<Object> property = SettingsRepository.PROPERTIES[34];
            // Slot 34 of PROPERTIES is the same property that the coordinates unit handler uses
            // when it resets precision.
            profile.coordinatePrecision.setValue(profile, property, coordinatePrecision);
            // coordinateData is set after the repository write so that the displayed precision
            // matches what was stored.
            viewModel.coordinateData.setValue(coordinatePrecision);
        }
        return Unit.INSTANCE;
    }
}
