package welvavex.jssi.interfaces.gnss.rtxquickstart;

/**
 * State of the receiver's RTX quick-start initialization. The states' names stand only in the hidden strings of the driver's mapping table, so no constants are declared here.
 */
public enum RTXInitializationState
{
}
