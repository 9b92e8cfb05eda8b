package welvavex.jssi.interfaces.ObservationSettings;

/**
 * Warning level of an observation parameter. The levels' names stand only in the hidden strings of the driver's
 * proxy (WarningLevelProxy), so no constants are declared here.
 */
public enum WarningLevel
{
}
