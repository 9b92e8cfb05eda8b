package app.browse;

import android.app.Application;

/**
 * Maps a capability to its display string. getDisplayNameId() must name an existing string
 * resource, or getString throws.
 */
public final class DisplayNameMapper extends ce.Lambda implements be.Function1 {
    public final Application application;

    @Override
    public final Object j(Object value) {
        final app.offline2.PortalItem.Capability it = (app.offline2.PortalItem.Capability) value;
        ce.Intrinsics.e(it, "it");
        final String string = this.application.getResources().getString(it.getDisplayNameId());
        ce.Intrinsics.d(string, "application.resources.getString(it.displayNameId)");
        return string;
    }

    public DisplayNameMapper(final Application application) {
        super(1);
        this.application = application;
    }
}
