package app.locationprofile;

/**
 * Holds one empty companion instance, created when the class loads.
 */
public final class SpatialReferenceCompanionHolder {
    public static final SpatialReferenceCompanion Companion = new SpatialReferenceCompanion();

    public static final class SpatialReferenceCompanion {
    }
}
