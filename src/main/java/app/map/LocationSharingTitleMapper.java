/*
 * Gives the title for location-related load errors. LocationSharingRequired and
 * LocationSharingDenied share the location-sharing string, and AlvevexLocationRequired has its own
 * title. Anything else, null included, yields null. The accepted types are the same three that
 * LocationBlockedMapper flags.
 */
package app.map;

import androidx.arch.core.util.Function;

import com.esri.fieldmaps.R;

public final class LocationSharingTitleMapper<I, O> implements Function {
    public final MapViewModel viewModel;

    public LocationSharingTitleMapper(MapViewModel mapViewModel) {
        this.viewModel = mapViewModel;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        MapLoadError mapLoadError = (MapLoadError) obj;
        return mapLoadError instanceof MapLoadError.LocationSharingRequired ? this.viewModel.getAppContext().getString(R.string.location_sharing) : mapLoadError instanceof MapLoadError.LocationSharingDenied ? this.viewModel.getAppContext().getString(R.string.location_sharing) : mapLoadError instanceof MapLoadError.AlvevexLocationRequired ? this.viewModel.getAppContext().getString(R.string.map_load_error_alvevex_location_required_title) : null;
    }
}
