package welvavex.jssi.interfaces;

/**
 * State of a sensor's data streaming. The states' names stand only in the hidden strings of the driver's proxy, so
 * no constants are declared here.
 */
public enum StreamingState {
}
