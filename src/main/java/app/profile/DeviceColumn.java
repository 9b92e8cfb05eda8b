/*
 * Lists the six columns a device can be described by, in a fixed declaration order.
 */
package app.profile;

public enum DeviceColumn {
    Name,
    Location,
    LastUpdate,
    HorizontalAccuracy,
    Floor,
    Transmitters;
}
