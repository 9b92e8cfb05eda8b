package welvavex.jssi.interfaces.diagnostics;

/**
 * Receives the raw messages of the instrument, registered through ISsiDiagnostics. No code in this tree calls a member of it.
 */
public interface IRawMessageListener
{
}
