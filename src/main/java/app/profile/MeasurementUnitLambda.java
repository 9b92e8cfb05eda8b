/*
 * Handles the result of the measurement-unit choice dialog. A ChoiceMade picks the unit at the
 * chosen index, stores it in the view model's SettingsRepository and then publishes it on
 * modeData. When that store flips isMetricUnits, distance and area are first reset to Automatic in
 * both the repository and their LiveData. Any other DialogChoice changes nothing, and the function
 * always returns Unit.
 */
package app.profile;

import app.picker.DialogChoice;
import app.settings.AreaUnit;
import app.settings.DistanceUnit;
import app.settings.MeasurementUnit;
import app.settings3.SettingsRepository;

import com.esri.fieldmaps.profile.UnitsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class MeasurementUnitLambda extends Lambda implements Function1 {
    public final UnitsFragment fragment;
    /**
     * Must be in the same order as the dialog's options, because the chosen index reads this array
     * directly; an index outside it throws ArrayIndexOutOfBoundsException.
     */
    public final MeasurementUnit[] units;

    public MeasurementUnitLambda(UnitsFragment fragment, MeasurementUnit[] units) {
        super(1);
        this.fragment = fragment;
        this.units = units;
    }

    @Override
    public final Object invoke(Object obj) {
        DialogChoice type = (DialogChoice) obj;
        Intrinsics.checkNotNullParameter(type, "type");
        if (type instanceof DialogChoice.ChoiceMade) {
            UnitsViewModel viewModel = fragment.getViewModel();
            MeasurementUnit measurementUnit = this.units[((DialogChoice.ChoiceMade) type).which];
            Intrinsics.checkNotNullParameter(measurementUnit, "measurementUnit");
            SettingsRepository settings = viewModel.profile;
            // Read before the new unit is stored, so the check below compares the old and new
            // systems. For example, going from a metric unit to an imperial one turns true into
            // false and triggers the reset.
            boolean wasMetric = settings.isMetricUnits();
            KProperty<Object>[] properties = SettingsRepository.PROPERTIES;
            KProperty<Object> measurementProperty = properties[32];
            settings.measurementUnit.setValue(settings, measurementProperty, measurementUnit);
            // Switching between unit systems resets distance and area units.
            if (settings.isMetricUnits() != wasMetric) {
                DistanceUnit distanceUnit = DistanceUnit.Automatic;
                Intrinsics.checkNotNullParameter(distanceUnit, "distanceUnit");
                KProperty<Object> distanceProperty = properties[35];
                settings.distanceUnit.setValue(settings, distanceProperty, distanceUnit);
                // Each reset is written to the repository and then mirrored into its LiveData, so
                // observers of typeData and sourceData see Automatic as well.
                viewModel.typeData.setValue(distanceUnit);
                AreaUnit areaUnit = AreaUnit.Automatic;
                Intrinsics.checkNotNullParameter(areaUnit, "areaUnit");
                KProperty<Object> areaProperty = properties[36];
                settings.areaUnit.setValue(settings, areaProperty, areaUnit);
                viewModel.sourceData.setValue(areaUnit);
            }
            // Published last, after any resets, so an observer of modeData already finds the
            // distance and area values updated.
            viewModel.modeData.setValue(measurementUnit);
        }
        return Unit.INSTANCE;
    }
}
