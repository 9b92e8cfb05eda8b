package welvavex.jssi.interfaces.totalstation.correction;

import welvavex.jssi.interfaces.correction.IInstrumentError;

/**
 * The tilt offset, as ISsiCorrectionValues reads it. No code in this tree calls a member of it.
 */
public interface ITiltOffset extends IInstrumentError
{
}
