package welvavex.jssi.interfaces.gnss.electronicbubble;

/**
 * Receives the electronic bubble state changes of the receiver, registered through ISsiElectronicBubble. No code in this tree calls a member of it.
 */
public interface IElectronicBubbleStateListener
{
}
