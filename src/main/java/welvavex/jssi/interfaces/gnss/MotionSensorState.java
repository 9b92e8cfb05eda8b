package welvavex.jssi.interfaces.gnss;

/**
 * State of a receiver's motion sensor. The states' names stand only in the hidden strings of the driver's proxy,
 * so no constants are declared here.
 */
public enum MotionSensorState {
}
