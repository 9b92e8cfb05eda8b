/*
 * Builds the initial MutableStateFlow for streaming distance from the double stored under
 * PreferenceKey.StreamingDistance, with a unit-system-dependent default.
 */
package app.settings3;

import app.portal.LinearUnits;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import extensions.SharedPreferencesExtensions;

public final class StreamingDistanceProvider extends Lambda implements Function0 {
    public final SettingsRepository owner;
    public StreamingDistanceProvider(SettingsRepository owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        SettingsRepository owner = this.owner;
        // The default is 3.0 for metric and otherwise 10 feet in meters, which is 3.048, so the
        // two defaults are close in meters.
        return StateFlowKt.MutableStateFlow(SharedPreferencesExtensions.getDouble(owner.prefs, PreferenceKey.StreamingDistance.getValue(), owner.isMetricUnits() ? 3.0 : LinearUnits.getFeet().toMeters(10.0)));
    }
}
