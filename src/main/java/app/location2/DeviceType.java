package app.location2;

/**
 * Marks a kind or model of GNSS receiver (GnssReceiverType, GnssReceiverModel).
 */
public interface DeviceType {
}
