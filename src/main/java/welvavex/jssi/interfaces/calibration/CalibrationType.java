package welvavex.jssi.interfaces.calibration;

/**
 * Type of an instrument calibration. The driver maps the types to its proxy's (CalibrationTypeProxy) through a table
 * that stands only in its hidden strings, so only the type the code names is declared here.
 */
public enum CalibrationType {
	None
}
