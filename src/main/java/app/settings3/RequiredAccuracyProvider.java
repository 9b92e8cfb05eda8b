/*
 * Builds the initial MutableStateFlow for the required-accuracy setting from the double stored
 * under PreferenceKey.RequiredAccuracy. When nothing is stored, it falls back to a default chosen
 * by the repository's unit system.
 */
package app.settings3;

import app.portal.LinearUnits;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import extensions.SharedPreferencesExtensions;

public final class RequiredAccuracyProvider extends Lambda implements Function0 {
    public final SettingsRepository owner;
    public RequiredAccuracyProvider(SettingsRepository owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        SettingsRepository owner = this.owner;
        // The default is 10.0 for metric; otherwise it is 30 feet converted to meters, which is
        // 9.144.
        return StateFlowKt.MutableStateFlow(SharedPreferencesExtensions.getDouble(this.owner.prefs, PreferenceKey.RequiredAccuracy.getValue(), owner.isMetricUnits() ? 10.0 : LinearUnits.getFeet().toMeters(30.0)));
    }
}
