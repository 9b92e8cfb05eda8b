package welvavex.jssi.interfaces.gnss.nmeaoutput;

/**
 * NMEA output configuration of one device port, which ISsiNmeaOutput creates and applies. No code in this tree
 * calls a member of it.
 */
public interface INmeaOutputSettings
{
}
