package welvavex.jssi.interfaces.totalstation.observations;

/**
 * State of a running measurement. The states' names stand only in the hidden strings of the driver's proxy, so no
 * constants are declared here.
 */
public enum MeasurementState {
}
