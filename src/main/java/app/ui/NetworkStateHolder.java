/*
 * Keeps network availability in a MutableStateFlow that is null until a NetworkStateCallback
 * publishes, and exposes it through the state field.
 */
package app.ui;

import app.editing.CoroutineLauncher;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class NetworkStateHolder {

    public NetworkStateCallback networkCallback;
    public final MutableStateFlow<Boolean> mutableState =
            StateFlowKt.MutableStateFlow(null);
    public final StateFlow<Boolean> state =
            CoroutineLauncher.asStateFlow(mutableState);
}
