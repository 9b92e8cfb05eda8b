package welvavex.jssi.interfaces.totalstation.correction;

import welvavex.jssi.interfaces.correction.IInstrumentError;

/**
 * The trunnion axis error, as ISsiCorrectionValues reads it. No code in this tree calls a member of it.
 */
public interface ITrunnionAxisError extends IInstrumentError
{
}
