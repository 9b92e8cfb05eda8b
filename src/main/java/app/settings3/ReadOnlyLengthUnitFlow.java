/*
 * Zero-argument function that reads the owning repository's mutableRequiredAccuracy holder and
 * returns its MutableStateFlow as a read-only StateFlow view, so callers can observe the value but
 * not set it.
 */
package app.settings3;

import app.editing.CoroutineLauncher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ReadOnlyLengthUnitFlow extends Lambda implements Function0 {
    public final SettingsRepository owner;
    public ReadOnlyLengthUnitFlow(SettingsRepository owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return CoroutineLauncher.asStateFlow((MutableStateFlow)owner.mutableRequiredAccuracy.getValue());
    }
}
