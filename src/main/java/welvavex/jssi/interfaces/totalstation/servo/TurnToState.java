package welvavex.jssi.interfaces.totalstation.servo;

/**
 * State of a turn-to operation of the instrument. The states' names stand only in the hidden strings of the
 * driver's proxy, so no constants are declared here.
 */
public enum TurnToState
{
}
