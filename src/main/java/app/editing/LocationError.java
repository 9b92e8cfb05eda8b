/*
 * Reasons a location fix cannot be used, with None meaning no error; onError picks notification
 * text from these values.
 */
package app.editing;

public enum LocationError {
    None,
    InsufficientAccuracy,
    InsufficientFixType,
    StaleLocation,
    NoZValue,
    IpsLocation
}
