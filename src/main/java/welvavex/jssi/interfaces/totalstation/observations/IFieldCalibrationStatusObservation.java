package welvavex.jssi.interfaces.totalstation.observations;

/**
 * Measurement result type that indicates if a total station is due for calibration.
 */
public interface IFieldCalibrationStatusObservation extends ITSObservation{
	
	/**
	 *  Gets the status of the field calibration.
	 *@return A {@code FieldCalibrationStatus} object
	 */
	FieldCalibrationStatus getFieldCalibrationStatus();
}
