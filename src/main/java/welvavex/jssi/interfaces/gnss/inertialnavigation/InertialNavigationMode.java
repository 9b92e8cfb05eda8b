package welvavex.jssi.interfaces.gnss.inertialnavigation;

/**
 * Mode of the receiver's inertial navigation. The modes' names stand only in the hidden strings of the driver's mapping table, so no constants are declared here.
 */
public enum InertialNavigationMode
{
}
