package welvavex.jssi.interfaces.gnss.inertialnavigation;

/**
 * Receives the inertial measurement unit's readings of the receiver, registered through ISsiInertialNavigation. No code in this tree calls a member of it.
 */
public interface IImuDataListener
{
}
