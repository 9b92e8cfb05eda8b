package welvavex.jssi.interfaces.totalstation.correction;

import welvavex.jssi.interfaces.correction.IInstrumentError;

/**
 * The collimation error of the telescope's optics, as ISsiCorrectionValues reads it. No code in this tree calls a member of it.
 */
public interface IOpticalCollimationError extends IInstrumentError
{
}
