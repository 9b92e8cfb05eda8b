/*
 * Apps that each carry an id string and map to a license type, either App or UserEntitlement.
 */
package app.account;

import kotlin.NoWhenBranchMatchedException;

public enum MobileApp {

    Collector("YOUR_COLLECTOR_APP_ID"),
    FieldMaps("YOUR_FIELD_MAPS_APP_ID"),
    LocationSharing("YOUR_LOCATION_SHARING_APP_ID"),
    Tracker("YOUR_TRACKER_APP_ID");

    private final String id;

    MobileApp(String id) {
        this.id = id;
    }

    public final String getId() {
        return this.id;
    }

    public final LicenseType getLicenseType() {
        // Tracker and Collector map to App, and FieldMaps and LocationSharing map to
        // UserEntitlement. None of the four constants reaches the default branch.
        switch (this) {
            case Tracker:
            case Collector:
                return LicenseType.App;
            case FieldMaps:
            case LocationSharing:
                return LicenseType.UserEntitlement;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
