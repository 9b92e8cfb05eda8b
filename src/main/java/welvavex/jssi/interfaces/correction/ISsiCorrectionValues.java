package welvavex.jssi.interfaces.correction;

import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Reads the correction values (instrument errors) of the instrument.
 */
public interface ISsiCorrectionValues extends ISsiInterface
{
	<T extends IInstrumentError> T getError(Class<T> type);
}
