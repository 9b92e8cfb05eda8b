/*
 * Handles the distance-unit choice dialog. On ChoiceMade it stores the unit at the chosen index in
 * the view model's SettingsRepository, then publishes it on typeData so the screen updates. Other
 * DialogChoice values are ignored. Unlike a measurement-unit change, this touches no other unit
 * setting.
 */
package app.profile;

import app.picker.DialogChoice;
import app.settings.DistanceUnit;
import app.settings3.SettingsRepository;

import com.esri.fieldmaps.profile.UnitsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class UnitsDistanceLambda extends Lambda implements Function1 {
    public final UnitsFragment fragment;
    /**
     * Indexed directly by the dialog's chosen position, so the order must match the choices shown;
     * an index outside the array throws.
     */
    public final DistanceUnit[] units;

    public UnitsDistanceLambda(UnitsFragment fragment, DistanceUnit[] units) {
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
            DistanceUnit distanceUnit = this.units[((DialogChoice.ChoiceMade) type).which];
            Intrinsics.checkNotNullParameter(distanceUnit, "distanceUnit");
            SettingsRepository settings = viewModel.profile;
            KProperty<Object> property = SettingsRepository.PROPERTIES[35];
            settings.distanceUnit.setValue(settings, property, distanceUnit);
            viewModel.typeData.setValue(distanceUnit);
        }
        return Unit.INSTANCE;
    }
}
