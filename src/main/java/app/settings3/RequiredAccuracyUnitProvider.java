/*
 * Builds the initial MutableStateFlow holding the LinearUnit used for required accuracy. It reads
 * the unit id stored under PreferenceKey.RequiredAccuracyUnit and compares it with each
 * LinearUnitValue id in turn, taking the matching LinearUnit. If no id is stored, or the stored id
 * matches none, it keeps the metric or imperial default.
 */
package app.settings3;

import app.portal.LinearUnits;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.esri.arcgisruntime.geometry.LinearUnit;

public final class RequiredAccuracyUnitProvider extends Lambda implements Function0 {
    public final SettingsRepository owner;
    public RequiredAccuracyUnitProvider(SettingsRepository owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        SettingsRepository owner = this.owner;
        // This is null when nothing has been stored; Intrinsics.areEqual accepts null, so the
        // comparisons below do not throw.
        String linearUnit = owner.prefs.getString(PreferenceKey.RequiredAccuracyUnit.getValue(), null);
        // The default is meters when the repository reports metric units and feet otherwise; for
        // example, an imperial user with no saved choice gets feet.
        LinearUnit requiredAccuracyUnitTemp = owner.isMetricUnits() ? LinearUnits.getMeters() : LinearUnits.getFeet();

        // The first matching id wins. Millimeters, nautical miles and other come from holders read
        // through getValue(), not from getter methods.
        if (Intrinsics.areEqual(linearUnit, LinearUnitValue.Centimeters.getId()))
            requiredAccuracyUnitTemp = LinearUnits.getCentimeters();
        else if (Intrinsics.areEqual(linearUnit, LinearUnitValue.Feet.getId()))
            requiredAccuracyUnitTemp = LinearUnits.getFeet();
        else if (Intrinsics.areEqual(linearUnit, LinearUnitValue.Inches.getId()))
            requiredAccuracyUnitTemp = LinearUnits.getInches();
        else if (Intrinsics.areEqual(linearUnit, LinearUnitValue.Kilometers.getId()))
            requiredAccuracyUnitTemp = LinearUnits.getKilometers();
        else if (Intrinsics.areEqual(linearUnit, LinearUnitValue.Miles.getId()))
            requiredAccuracyUnitTemp = LinearUnits.getMiles();
        else if (Intrinsics.areEqual(linearUnit, LinearUnitValue.Millimeters.getId()))
            requiredAccuracyUnitTemp = (LinearUnit) LinearUnits.millimeters.getValue();
        else if (Intrinsics.areEqual(linearUnit, LinearUnitValue.Meters.getId()))
            requiredAccuracyUnitTemp = LinearUnits.getMeters();
        else if (Intrinsics.areEqual(linearUnit, LinearUnitValue.NauticalMiles.getId()))
            requiredAccuracyUnitTemp = (LinearUnit) LinearUnits.nauticalMiles.getValue();
        else if (Intrinsics.areEqual(linearUnit, LinearUnitValue.Other.getId()))
            requiredAccuracyUnitTemp = (LinearUnit) LinearUnits.other.getValue();
        else if (Intrinsics.areEqual(linearUnit, LinearUnitValue.Yards.getId()))
            requiredAccuracyUnitTemp = LinearUnits.getYards();

        return StateFlowKt.MutableStateFlow(requiredAccuracyUnitTemp);
    }
}
