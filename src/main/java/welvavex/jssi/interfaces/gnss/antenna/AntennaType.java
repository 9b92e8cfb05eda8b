package welvavex.jssi.interfaces.gnss.antenna;

/**
 * The antenna of the GNSS receiver: its internal one or an external one.
 */
public enum AntennaType
{
	Internal,
	External
}
