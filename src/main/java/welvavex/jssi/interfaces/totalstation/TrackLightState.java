package welvavex.jssi.interfaces.totalstation;

/**
 * State of the instrument's track light. The states' names stand only in the hidden strings of the driver's mapping table, so no constants are declared here.
 */
public enum TrackLightState
{
}
