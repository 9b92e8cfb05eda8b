package welvavex.jssi.interfaces.totalstation.tilt;

/**
 * Receives the tilt values of the instrument, registered through ISsiTilt. No code in this tree calls a member of it.
 */
public interface ITiltChangedListener
{
}
