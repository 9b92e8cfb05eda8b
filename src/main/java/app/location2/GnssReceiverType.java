/*
 * Lists the GNSS receiver models that can be used as a DeviceType.
 */
package app.location2;

public enum GnssReceiverType implements DeviceType {
    WelvavexGNSS,
    SpectraPrecision
}
