package welvavex.jssi.interfaces.totalstation.targets;

import welvavex.jssi.interfaces.SphericalAngles;

/**
 * This interface represents the energy target type multi-track machine control switch-to-target position.
 */

public interface IWelvavexMultiTrackMachineControlSwitchToTarget extends IPrismIdTarget {

    SphericalAngles getPosition();

    void setPosition(SphericalAngles position);
}
