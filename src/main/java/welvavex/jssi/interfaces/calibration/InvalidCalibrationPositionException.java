package welvavex.jssi.interfaces.calibration;

/**
 * Calibration failure that reports the measured position together with a flag for each condition
 * that made it invalid.
 */
public class InvalidCalibrationPositionException extends CalibrationException {

	/**
	 * The serialization ID
	 */
	private static final long serialVersionUID = 1L;

	private double _verticalAngle;
	private double _distance;
	private boolean _isVerticalAngleOutOfRange;
	private boolean _isDistanceOutOfRange;
	private boolean _isTargetTooSmall;
	private boolean _isTargetEnvironmentDisturbed;
	private boolean _isInternalAccuracyOutOfRange;
	private boolean _isInstrumentUnstable;
	private boolean _isInstrumentTooMuchTilted;
	private boolean _isLaserSignalTooWeak;
	private boolean _isStrongAmbientLightDetected;

	/**
	 * The vertical angle and distance are kept even when their out-of-range flags are set, so
	 * callers can show the rejected values. The flags are independent, and several may be true at
	 * once.
	 */
	public InvalidCalibrationPositionException(double verticalAngle,
			double distance,
			boolean isVerticalAngleOutOfRange,
			boolean isDistanceOutOfRange,
			boolean isTargetTooSmall,
			boolean isTargetEnvironmentDisturbed,
			boolean isInternalAccuracyOutOfRange,
			boolean isInstrumentUnstable,
			boolean isInstrumentTooMuchTilted,
			boolean isLaserSignalTooWeak,
			boolean isStrongAmbientLightDetected,
			String message, int errorCode) {
		super(message, errorCode);

		_verticalAngle = verticalAngle;
		_distance = distance;
		_isVerticalAngleOutOfRange = isVerticalAngleOutOfRange;
		_isDistanceOutOfRange = isDistanceOutOfRange;
		_isTargetTooSmall = isTargetTooSmall;
		_isTargetEnvironmentDisturbed = isTargetEnvironmentDisturbed;
		_isInternalAccuracyOutOfRange = isInternalAccuracyOutOfRange;
		_isInstrumentUnstable = isInstrumentUnstable;
		_isInstrumentTooMuchTilted = isInstrumentTooMuchTilted;
		_isLaserSignalTooWeak = isLaserSignalTooWeak;
		_isStrongAmbientLightDetected = isStrongAmbientLightDetected;
	}

	/// <summary>Gets the distance at wich the calibration was done.</summary>
	public double getDistance() {
		return _distance;
	}
        
	/**
         * Gets a value indicating if the distance of the target is out of range.
         */
	public boolean getIsDistanceOutOfRange() {
		return _isDistanceOutOfRange;
	}
        
	/**
         * Gets a value indicating if the instrument is too much tilted.
         */
	public boolean getIsInstrumentTooMuchTilted() {
		return _isInstrumentTooMuchTilted;
	}
        
	/**
         * Gets a value indicating if the instrument is unstable.
         */
	public boolean getIsInstrumentUnstable() {
		return _isInstrumentUnstable;
	}
        
	/**
         * Gets a value indicating if the internal accuracy is out of range.
         */
	public boolean getIsInternalAccuracyOutOfRange() {
		return _isInternalAccuracyOutOfRange;
	}
        
	/**
         * Gets a value indicating if the laser signal is too weak.
         */
	public boolean getIsLaserSignalTooWeak() {
		return _isLaserSignalTooWeak;
	}
        
	/**
         * Gets a value indicating if the ambient light was detected a too strong.
         */
	public boolean getIsStrongAmbientLightDetected() {
		return _isStrongAmbientLightDetected;
	}
        
	/**
         * Gets a value indicating if the targets enviromnent is distubed.
         */
	public boolean getIsTargetEnvironmentDisturbed() {
		return _isTargetEnvironmentDisturbed;
	}
        
	/**
         * Gets a value indicating if the target is too small.
         */
	public boolean getIsTargetTooSmall() {
		return _isTargetTooSmall;
	}
        
	/**
         * Gets a value indicating if the vertical angle is out of range.
         */
	public boolean getIsVerticalAngleOutOfRange() {
		return _isVerticalAngleOutOfRange;
	}
        
	/**
         * Gets the vertical angle
         */
	public double getVerticalAngle() {
		return _verticalAngle;
	}


}
