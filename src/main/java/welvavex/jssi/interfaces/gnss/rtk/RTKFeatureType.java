package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Type of an RTK feature of the receiver. The names stand only in the hidden strings of the driver, so no constants are declared here.
 */
public enum RTKFeatureType
{
}
