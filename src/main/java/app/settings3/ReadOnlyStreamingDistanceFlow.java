package app.settings3;

import app.editing.CoroutineLauncher;
import be.Function0;
import ce.Lambda;
import kotlinx.coroutines.flow.g0_2;

/**
 * Lazily exposes the streaming distance flow as read-only.
 */
public final class ReadOnlyStreamingDistanceFlow extends Lambda implements Function0 {
    public final SettingsRepository owner;
    public ReadOnlyStreamingDistanceFlow(SettingsRepository owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Callers get the read-only view; only the owner can change the underlying flow.
        return CoroutineLauncher.asStateFlow((g0_2)owner.streamingDistanceFlow.getValue());
    }
}
