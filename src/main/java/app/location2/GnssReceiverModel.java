package app.location2;

/** Specific models for GNSS receivers. */
public enum GnssReceiverModel implements DeviceType {
    /** Welvavex TDC650 */
    TDC650,
    /** Spectra SP30 */
    SP30,
}
