package app.locationprofile;

import com.esri.agsutilities.locationsettings.LocationProfile;
import com.esri.arcgisruntime.geometry.TransformationCatalog;

/**
 * Checks of a location profile being made. The extent picker shows its Next step (the
 * transformation picker) only for a complete profile, and otherwise warns that no transformation
 * is available and offers Done.
 */
public final class LocationProfileChecks {
    private LocationProfileChecks() {
    }

    /**
     * Complete: both coordinate systems are chosen and the catalog holds at least one datum
     * transformation between them for the profile's extent (the whole world without one), so the
     * transformation step has something to offer.
     */
    public static boolean isComplete(LocationProfile profile) {
        if (profile.sourceSpatialReference == null || profile.targetSpatialReference == null) {
            return false;
        }
        return !(profile.extent != null
                ? TransformationCatalog.getTransformationsBySuitability(profile.sourceSpatialReference, profile.targetSpatialReference, profile.extent)
                : TransformationCatalog.getTransformationsBySuitability(profile.sourceSpatialReference, profile.targetSpatialReference)).isEmpty();
    }
}
