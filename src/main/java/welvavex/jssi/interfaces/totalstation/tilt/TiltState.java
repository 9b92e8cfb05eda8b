package welvavex.jssi.interfaces.totalstation.tilt;

/**
 * State of the tilt corrector. The states' names stand only in the hidden strings of the driver's tilt state
 * proxy, so no constants are declared here.
 */
public enum TiltState {
}
