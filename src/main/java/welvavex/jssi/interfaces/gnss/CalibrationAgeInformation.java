package welvavex.jssi.interfaces.gnss;

import java.util.Date;

/**
 * When the receiver's motion sensors were last calibrated, and the limit of the calibration's age.
 */
public class CalibrationAgeInformation {

    private final Date lastCalibration;
    private final int calibrationAgeLimit;

    public CalibrationAgeInformation(Date lastCalibration, int calibrationAgeLimit) {
        this.lastCalibration = lastCalibration;
        this.calibrationAgeLimit = calibrationAgeLimit;
    }

    public Date getLastCalibration() {
        return lastCalibration;
    }

    public int getCalibrationAgeLimit() {
        return calibrationAgeLimit;
    }
}
