/*
 * Exposes one observable boolean saying whether something is currently active.
 */
package tracking2;

import kotlinx.coroutines.flow.StateFlow;

public interface ActiveStateProvider {
    StateFlow<Boolean> getActiveState();
}
