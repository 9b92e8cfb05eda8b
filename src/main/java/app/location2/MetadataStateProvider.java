/*
 * Supplies metadataLazy with the manager's getDetails result, building the manager first if it
 * doesn't exist yet.
 */
package app.location2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MetadataStateProvider extends Lambda<Object> implements Function0<Object> {
    public static final MetadataStateProvider INSTANCE = new MetadataStateProvider();

    public MetadataStateProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return GnssServices.getAuthSession().getDetails();
    }
}
