package welvavex.jssi.interfaces.calibration;

/**
 * A step of a calibration, as the instrument lists them. No code in this tree calls a member of it.
 */
public interface ICalibrationStep
{
}
