package welvavex.jssi.interfaces.correction;

/**
 * The centering alignment error of the inertial measurement unit, as ISsiCorrectionValues reads it. No code in this tree calls a member of it.
 */
public interface IImuCenteringAlignmentError extends IInstrumentError
{
}
