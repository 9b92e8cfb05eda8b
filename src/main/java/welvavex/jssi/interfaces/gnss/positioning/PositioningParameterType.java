package welvavex.jssi.interfaces.gnss.positioning;

/**
 * Type of a positioning parameter. The types' names stand only in the hidden strings of the driver's mapping table,
 * so no constants are declared here.
 */
public enum PositioningParameterType
{
}
