package welvavex.jssi.interfaces.gnss.nmeaoutput;

/**
 * A GNSS receiver port that can output NMEA. The ports' names stand only in the hidden strings of the driver's
 * proxy (NmeaDevicePortProxy), so no constants are declared here.
 */
public enum NmeaDevicePort
{
}
