/*
 * Calibration failure that, besides the message and code passed to CalibrationException, records
 * three independent flags telling which newly computed error exceeded its limit: collimation,
 * trunnion axis or cross-hair offset.
 */
package welvavex.jssi.interfaces.calibration;

public class CalibrationResultException
  extends CalibrationException
{
  /**
   * Flags are stored by name, not position, so callers must pass collimation, trunnion axis, then
   * cross-hair offset.
   */
  public CalibrationResultException(boolean isNewCollimationErrorAboveLimit, boolean isNewTrunnionAxisErrorAboveLimit, boolean isNewCrossHairOffsetAboveLimit, String message, int errorCode)
  {
    super(message, errorCode);
    _isNewTrunnionAxisErrorAboveLimit = isNewTrunnionAxisErrorAboveLimit;
    _isNewCrossHairOffsetAboveLimit = isNewCrossHairOffsetAboveLimit;
    _isNewCollimationErrorAboveLimit = isNewCollimationErrorAboveLimit;
  }
  
  public boolean isNewCollimationErrorAboveLimit()
  {
    return _isNewCollimationErrorAboveLimit;
  }
  
  public boolean isNewCrossHairOffsetAboveLimit()
  {
    return _isNewCrossHairOffsetAboveLimit;
  }
  
  public boolean isNewTrunnionAxisErrorAboveLimit()
  {
    return _isNewTrunnionAxisErrorAboveLimit;
  }
  
  private static final long serialVersionUID = 1L;
  private boolean _isNewCollimationErrorAboveLimit;
  private boolean _isNewCrossHairOffsetAboveLimit;
  private boolean _isNewTrunnionAxisErrorAboveLimit;
}
