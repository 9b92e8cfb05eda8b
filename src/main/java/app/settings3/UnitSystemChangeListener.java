/*
 * Called with the old and new MeasurementUnit after a change. When the two differ, it sets the
 * repository's unitSystem to metric or imperial and then asks the repository to convert the
 * required-accuracy unit for that system.
 */
package app.settings3;

import app.settings.MeasurementUnit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.esri.arcgisruntime.UnitSystem;
import kotlin.Unit;

public final class UnitSystemChangeListener extends Lambda implements Function2 {
    public final SettingsRepository owner;
    public UnitSystemChangeListener(SettingsRepository owner) {
        super(2);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object oldValue, Object newValue) {
        MeasurementUnit prev = (MeasurementUnit)oldValue;
        MeasurementUnit next = (MeasurementUnit)newValue;

        Intrinsics.checkNotNullParameter(prev, "oldValue");
        Intrinsics.checkNotNullParameter(next, "newValue");
        // This is a reference comparison, so setting the same unit again does nothing.
        if (prev != next) {
            SettingsRepository owner = this.owner;
            owner.unitSystem.setValue(owner.isMetricUnits() ? UnitSystem.METRIC : UnitSystem.IMPERIAL);
            // Runs after unitSystem is updated, so the conversion receives the new system.
            owner.convertRequiredAccuracyUnit((UnitSystem)owner.unitSystem.getValue());
        }
        return Unit.INSTANCE;
    }
}
