/*
 * Names the fields of a location profile. Ordinal order follows declaration, starting with Name at
 * 0.
 */
package app.profile;

public enum ProfileField {
    Name,
    AntennaHeight,
    Location,
    LastUpdate,
    Altitude,
    HorizontalAccuracy,
    VerticalAccuracy,
    Speed,
    Course,
    PDOP,
    HDOP,
    VDOP,
    SatsInUse,
    SatsInView,
    Age,
    StationId,
    GeoidSeparation,
    FixType,
    AccuracyType;
}
