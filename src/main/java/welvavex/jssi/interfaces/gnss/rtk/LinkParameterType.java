package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Type of the link over which the receiver gets correction data. The names stand only in the hidden strings of the driver, so no constants are declared here.
 */
public enum LinkParameterType
{
}
