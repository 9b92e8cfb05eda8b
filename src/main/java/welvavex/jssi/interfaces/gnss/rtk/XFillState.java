package welvavex.jssi.interfaces.gnss.rtk;

/**
 * State of the receiver's xFill (correction outage fill). The names stand only in the hidden strings of the driver, so no constants are declared here.
 */
public enum XFillState
{
}
