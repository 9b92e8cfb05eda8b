package welvavex.jssi.interfaces.calibration;

/**
 * The result of a calibration. No code in this tree calls a member of it.
 */
public interface ICalibrationResult
{
}
