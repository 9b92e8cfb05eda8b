/*
 * Any implementer hands out one mutable state flow through getLocationFlow.
 */
package app.location2;

import kotlinx.coroutines.flow.MutableStateFlow;

public interface LocationFlowSource {

    MutableStateFlow getLocationFlow();
}
