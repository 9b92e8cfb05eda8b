/*
 * Zero-argument function that reads the owning repository's mutableStreamingDistance holder and
 * returns that MutableStateFlow as a read-only StateFlow view, so observers cannot write the
 * distance through it.
 */
package app.settings3;

import app.editing.CoroutineLauncher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ReadOnlyStreamingDistanceFlow extends Lambda implements Function0 {
    public final SettingsRepository owner;
    public ReadOnlyStreamingDistanceFlow(SettingsRepository owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return CoroutineLauncher.asStateFlow((MutableStateFlow)owner.mutableStreamingDistance.getValue());
    }
}
