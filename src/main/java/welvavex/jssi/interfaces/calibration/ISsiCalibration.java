package welvavex.jssi.interfaces.calibration;

import java.util.List;

import welvavex.jssi.interfaces.ISsiInterface;

/**
 * The calibrations of an instrument: which it supports and which one runs.
 */
public interface ISsiCalibration extends ISsiInterface {

	ICalibrationContainer getCalibration(CalibrationType type);

	CalibrationType getActiveCalibrationType();

	boolean hasCalibration(CalibrationType type);

	List<ICalibrationContainer> listSupportedCalibrations();
}
