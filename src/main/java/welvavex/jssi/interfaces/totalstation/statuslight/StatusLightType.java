package welvavex.jssi.interfaces.totalstation.statuslight;

/**
 * Type of a status light of the instrument. The types' names stand only in the hidden strings of the driver's mapping table, so no constants are declared here.
 */
public enum StatusLightType
{
}
