package welvavex.jssi.interfaces.diagnostics;

import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Sends raw diagnostic commands to the instrument and passes on its raw messages.
 */
public interface ISsiDiagnostics extends ISsiInterface
{
	void addRawMessageListener(IRawMessageListener iRawMessageListener);

	void removeRawMessageListener(IRawMessageListener iRawMessageListener);

	byte[] sendGetCommand(int command, byte[] data, int dataLength);

	void sendSetCommand(int command, byte[] data, int dataLength);
}
