package welvavex.jssi.interfaces.totalstation;

/**
 * Receives the idle angles of the instrument, registered through ISsiIdleAngles. No code in this tree calls a member of it.
 */
public interface IIdleAnglesChangedListener
{
}
