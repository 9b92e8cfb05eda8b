/*
 * Maps a MapLoadError to a user-facing string read through the view model's application context.
 * Only the three location-related error types get a message; every other type, and null, yields
 * null.
 */
package app.map;

import com.esri.fieldmaps.R;

public final class LocationErrorMessageMapper<I, O> implements androidx.arch.core.util.Function {
	public LocationErrorMessageMapper(MapViewModel mapViewModel) {
		this.mapViewModel = mapViewModel;
	}

	@Override
	final public Object apply(Object obj) {
		MapLoadError mapLoadError = (MapLoadError) obj;
		if (mapLoadError instanceof MapLoadError.LocationSharingRequired) {
			return this.mapViewModel.getAppContext().getString(R.string.map_load_error_location_sharing_required);
		}
		// A denied location-sharing error uses the same message resource as the required case, so
		// users see identical text for both.
		if (mapLoadError instanceof MapLoadError.LocationSharingDenied) {
			return this.mapViewModel.getAppContext().getString(R.string.map_load_error_location_sharing_required);
		}
		if (mapLoadError instanceof MapLoadError.AlvevexLocationRequired) {
			return this.mapViewModel.getAppContext().getString(R.string.map_load_error_alvevex_location_required_message);
		}
		return null;
	}

	public final MapViewModel mapViewModel;
}
