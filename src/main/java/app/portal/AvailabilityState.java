/*
 * Decides whether online work can proceed: isAvailable needs both a reported network connection
 * and the shared availability flag, which starts true.
 */
package app.portal;

import android.content.Context;

import app.extensions.ContextUtilsKt;

public final class AvailabilityState {
    public static final kotlinx.coroutines.flow.MutableStateFlow availability = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.TRUE);

    public static boolean isAvailable(Context context) {
        return ContextUtilsKt.isNetworkAvailable(context) && (Boolean) availability.getValue();
    }
}
