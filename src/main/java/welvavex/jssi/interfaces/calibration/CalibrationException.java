package welvavex.jssi.interfaces.calibration;

import welvavex.jssi.interfaces.SsiException;

/**
 * An exception that indicates a failed calibration of the sensor.
 */
public class CalibrationException extends SsiException {

    private static final long serialVersionUID = 1L;

    /**
     * Initializes a new instance of the class.
     *
     * @param message   The error message that explains the reason for the exception.
     * @param errorCode The error code.
     */
    public CalibrationException(String message, int errorCode) {
        super(message, errorCode);
    }
}
