/*
 * True when the load error is LocationSharingRequired, LocationSharingDenied or
 * AlvevexLocationRequired. Null and all other errors give false.
 */
package app.map;

import androidx.arch.core.util.Function;

public final class LocationBlockedMapper<I, O> implements Function {
    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        MapLoadError mapLoadError = (MapLoadError) obj;
        return Boolean.valueOf((mapLoadError instanceof MapLoadError.LocationSharingRequired) || (mapLoadError instanceof MapLoadError.LocationSharingDenied) || (mapLoadError instanceof MapLoadError.AlvevexLocationRequired));
    }
}
