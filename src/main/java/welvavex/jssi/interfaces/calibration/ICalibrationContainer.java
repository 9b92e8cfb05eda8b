package welvavex.jssi.interfaces.calibration;

/**
 * One calibration that the instrument supports, as ISsiCalibration lists it. No code in this tree calls a member of
 * it.
 */
public interface ICalibrationContainer {
}
