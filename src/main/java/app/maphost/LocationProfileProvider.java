package app.maphost;

import com.esri.agsutilities.locationsettings.LocationProfile;

/**
 * Supplies a location profile and tests an existing profile against it.
 */
public interface LocationProfileProvider {
    LocationProfile profile();

    boolean matches(LocationProfile existing);
}
