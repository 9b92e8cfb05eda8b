package welvavex.jssi.interfaces.gnss.inertialnavigation;

/**
 * Receives the inertial measurement unit's state changes of the receiver, registered through ISsiInertialNavigation. No code in this tree calls a member of it.
 */
public interface IImuStateListener
{
}
