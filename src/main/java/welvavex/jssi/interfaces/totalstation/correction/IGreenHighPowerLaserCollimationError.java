package welvavex.jssi.interfaces.totalstation.correction;

import welvavex.jssi.interfaces.correction.IInstrumentError;

/**
 * The collimation error of the green high-power laser, as ISsiCorrectionValues reads it. No code in this tree calls a member of it.
 */
public interface IGreenHighPowerLaserCollimationError extends IInstrumentError
{
}
