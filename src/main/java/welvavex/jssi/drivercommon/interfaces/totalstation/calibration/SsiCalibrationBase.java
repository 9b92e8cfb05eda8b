/*
 * Holds a package-visible calibration type that starts as CalibrationType.None, leaving all
 * ISsiCalibration behavior to subclasses.
 */
package welvavex.jssi.drivercommon.interfaces.totalstation.calibration;

import welvavex.jssi.interfaces.calibration.CalibrationType;
import welvavex.jssi.interfaces.calibration.ISsiCalibration;

public abstract class SsiCalibrationBase implements ISsiCalibration {

    CalibrationType calibrationType = CalibrationType.None;

}
