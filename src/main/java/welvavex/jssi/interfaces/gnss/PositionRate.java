package welvavex.jssi.interfaces.gnss;

/**
 * Rate at which the receiver streams positions or tilt values. The rates' names stand only in the hidden strings of the driver's mapping table, so no constants are declared here.
 */
public enum PositionRate
{
}
