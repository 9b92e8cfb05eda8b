/*
 * Supplies the active location profile and tests whether a given profile is the active one.
 */
package app.maphost;

import com.esri.agsutilities.locationsettings.LocationProfile;

public interface LocationProfileProvider {
    LocationProfile getActiveLocationProfile();

    boolean isActiveLocationProfile(LocationProfile existing);
}
