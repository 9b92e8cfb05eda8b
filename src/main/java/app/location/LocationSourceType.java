package app.location;

/**
 * Source of a location.
 */
public enum LocationSourceType {
    /**
     * No comment in the files describes this value's meaning.
     */
    Default,
    /**
     * Location is from a user-defined source.
     */
    UserDefined,
    /**
     * The location is from a predefined source.
     */
    Predefined,
    /**
     * The location is from an MDM managed source.
     */
    Mdm
}
