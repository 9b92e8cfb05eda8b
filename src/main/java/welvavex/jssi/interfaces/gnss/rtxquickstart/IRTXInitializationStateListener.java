package welvavex.jssi.interfaces.gnss.rtxquickstart;

/**
 * Receives the RTX initialization state changes of the receiver, registered through ISsiRTXQuickStart. No code in this tree calls a member of it.
 */
public interface IRTXInitializationStateListener
{
}
