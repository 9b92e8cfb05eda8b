/*
 * Lets a caller read and set the lock mode of a 360-degree prism target, and ask which lock modes
 * the target supports.
 */
package welvavex.jssi.interfaces.totalstation.targets;

import java.util.Collection;

/**
 * This interface represents the energy target type 360degree prism.
 */

public interface IPrism360DegreeTarget extends IPrismAdvancedTarget {

    Prism360DegreeTargetLockMode getTargetLockMode();

    void setTargetLockMode(Prism360DegreeTargetLockMode lockMode);

    boolean isTargetLockModeSupported(Prism360DegreeTargetLockMode mode);

    Collection<Prism360DegreeTargetLockMode> listSupportedTargetLockModes();
}
