package app.location2;

/** How an altitude value is referenced. */
public enum AltitudeType {
    /** Mean sea level. */
    Msl,
    /** Height above the ellipsoid. */
    Hae,
    /** The altitude type is not known. */
    Unknown
}
