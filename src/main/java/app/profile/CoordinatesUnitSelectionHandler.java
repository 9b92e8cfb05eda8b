/*
 * Handles the result of the coordinate format picker shown by a UnitsFragment. It stores the
 * chosen unit, recomputes whether the format is decimal degrees, and can reset the stored
 * precision as a side effect.
 */
package app.profile;

import app.picker.DialogChoice;
import app.settings.CoordinatePrecision;
import app.settings.CoordinateUnit;
import app.settings3.SettingsRepository;

import com.esri.fieldmaps.profile.UnitsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class CoordinatesUnitSelectionHandler extends Lambda implements Function1 {
    public final CoordinateUnit[] $units;
    public final UnitsFragment $this_showCoordinatesUnitDialog;

    public CoordinatesUnitSelectionHandler(UnitsFragment receiver, CoordinateUnit[] $units) {
        super(1);
        this.$this_showCoordinatesUnitDialog = receiver;
        this.$units = $units;
    }

    @Override
    public final Object invoke(Object p1) {
        DialogChoice type = (DialogChoice) p1;
        if (type instanceof DialogChoice.ChoiceMade) {
            UnitsViewModel viewModel = this.$this_showCoordinatesUnitDialog.getViewModel();
            // The index comes from the dialog and must match this array's order; an index out of
            // range throws.
            CoordinateUnit coordinateUnit = this.$units[((DialogChoice.ChoiceMade) type).which];
            SettingsRepository profile = viewModel.profile;
            KProperty<Object>[] properties = SettingsRepository.PROPERTIES;
            // The unit goes to slot 33 of PROPERTIES, and formatData then mirrors it for the
            // screen.
            profile.coordinatesUnit.setValue(profile, properties[33], coordinateUnit);
            viewModel.formatData.setValue(coordinateUnit);
            // The flag is read back from formatData, which was just set, so it is true only when
            // DecimalDegrees was chosen.
            boolean isDecimalDegrees = viewModel.formatData.getValue() == CoordinateUnit.DecimalDegrees;
            viewModel.decimalDegreesData.setValue(isDecimalDegrees);
            // Precision only applies to decimal degrees; otherwise fall back to six decimal places
            if (!Intrinsics.areEqual(viewModel.decimalDegrees.getValue(), Boolean.TRUE)) {
                CoordinatePrecision sixDecimalPlaces = CoordinatePrecision.SixDecimalPlaces;
                profile.coordinatePrecision.setValue(profile, properties[34], sixDecimalPlaces);
                viewModel.coordinateData.setValue(sixDecimalPlaces);
            }
        }
        return Unit.INSTANCE;
    }
}
