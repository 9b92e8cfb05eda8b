package welvavex.jssi.interfaces.ObservationSettings;

/**
 * Type of an observation parameter of the observation settings. The types' names stand only in the hidden strings
 * of the driver's proxy (ObservationParameterTypeProxy), so no constants are declared here.
 */
public enum ObservationParameterType
{
}
