package welvavex.jssi.interfaces.totalstation.observations;

/**
 * Status of the instrument's field calibration, as reported with an observation.
 */
public enum FieldCalibrationStatus {
    Ok,
    AngleSensorError,
    AngleSensorNeedsCalibration,
    AngleSensorNeedsCheck,
    AngleSensorCalibrationLimitsExceeded
}
