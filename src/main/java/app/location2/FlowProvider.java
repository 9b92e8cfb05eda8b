/*
 * Supplies the value of GnssServices.flowLazy: the manager's status StateFlow, after launching a
 * ClearLocationOnDisconnectJob on the application scope for that flow.
 */
package app.location2;

import app.editing.CoroutineLauncher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FlowProvider extends Lambda<Object> implements Function0<Object> {
    public static final FlowProvider INSTANCE = new FlowProvider();

    public FlowProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        kotlinx.coroutines.flow.StateFlow<LocationProvider.ProviderState> it = GnssServices.getAuthSession().getStatus();
        CoroutineLauncher.launch(GnssServices.getApplicationScope(), null, null, (scope, continuation) -> new ClearLocationOnDisconnectJob(it).run(continuation), 3);
        return it;
    }
}
