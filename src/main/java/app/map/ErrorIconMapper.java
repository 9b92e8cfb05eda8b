/*
 * Chooses the icon Drawable for a map load error. Both location-sharing errors get the lkl icon
 * when the current user's trackingShareLKLOnlyState is true, and the tracker error icon otherwise.
 * AlvevexLocationRequired gets the location-alert icon. Every other error, null included, gives
 * null.
 */
package app.map;

import android.content.Context;

import androidx.arch.core.util.Function;

import app.account.UserService;

import com.esri.account.User;
import com.esri.fieldmaps.R;

import kotlinx.coroutines.flow.StateFlow;

public final class ErrorIconMapper<I, O> implements Function {
    public final MapViewModel viewModel;

    public ErrorIconMapper(MapViewModel mapViewModel) {
        this.viewModel = mapViewModel;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        boolean z = false;
        MapLoadError mapLoadError = (MapLoadError) obj;
        UserService userService = UserService.INSTANCE;
        User currentUser = UserService.getCurrentUser();
        if (currentUser != null) {
            StateFlow lastKnownLocationEnabled = currentUser.getUserSettings().trackingShareLKLOnlyState;
            // With no signed-in user or a null state flow, z stays false and the tracker error
            // icon is chosen.
            if (lastKnownLocationEnabled != null && ((Boolean) lastKnownLocationEnabled.getValue()).booleanValue()) {
                z = true;
            }
        }
        int i2 = z ? R.drawable.lkl : R.drawable.tracker_error_logo_24dp;
        // Both sharing errors skip this block and keep the icon picked above. Only the third
        // location error overrides it, and all others leave with null.
        if (!(mapLoadError instanceof MapLoadError.LocationSharingRequired) && !(mapLoadError instanceof MapLoadError.LocationSharingDenied)) {
            if (!(mapLoadError instanceof MapLoadError.AlvevexLocationRequired)) {
                return null;
            }
            // Alvevex errors always use the location alert icon whatever the setting.
            i2 = R.drawable.outline_location_alert;
        }
        Context appContext = this.viewModel.getAppContext();
        return androidx.core.content.ContextCompat.getDrawable(appContext, i2);
    }
}
