package welvavex.jssi.interfaces.correction;

/**
 * An error of the instrument that ISsiCorrectionValues reads, each kind by its own interface.
 */
public interface IInstrumentError
{
}
