/*
 * Supplies statusLazy with the manager's getState result, building the manager on first use.
 */
package app.location2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StatusProvider extends Lambda<Object> implements Function0<Object> {
    public static final StatusProvider INSTANCE = new StatusProvider();

    public StatusProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return GnssServices.getAuthSession().getState();
    }
}
