package welvavex.jssi.interfaces.firmwareupdate;

/**
 * Receives the progress of a firmware update, registered through ISsiFirmwareUpdate. No code in this tree calls a member of it.
 */
public interface IProgressListener
{
}
