/*
 * Wraps a native machine-control switch-to target and exposes its position as spherical angles.
 * getPosition and setPosition pass this wrapper's pointer to native code, one returning a new
 * owned angles wrapper and one handing over an existing one. The constructor keeps the raw pointer
 * and gives the upcast pointer to the parent. delete frees the native object when owned, then runs
 * the parent's delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.SphericalAnglesProxy;

/**
 * This class holds properties of an IWelvavexMultiTrackMachineControlSwitchToTarget.
 */
public class IWelvavexMultiTrackMachineControlSwitchToTargetProxy extends IWelvavexMultiTrackMachineControlTargetProxy {
  /**
   * Pointer used by both position calls; it is zeroed by delete.
   */
  private long swigCPtr;

  public IWelvavexMultiTrackMachineControlSwitchToTargetProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IWelvavexMultiTrackMachineControlSwitchToTargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IWelvavexMultiTrackMachineControlSwitchToTargetProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IWelvavexMultiTrackMachineControlSwitchToTargetProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Called after the own pointer is reset, so the parent's delete runs with ownership already
    // cleared.
    super.delete();
  }

  public SphericalAnglesProxy getPosition() {
    // Each call wraps a fresh native result with ownership, so every returned angles object frees
    // its own memory, and changing it leaves the target unchanged.
    return new SphericalAnglesProxy(WelvavexSsiTotalStationJNI.IWelvavexMultiTrackMachineControlSwitchToTargetProxy_getPosition(swigCPtr, this), true);
  }

  public void setPosition(SphericalAnglesProxy targetPosition) {
    // Passes both the angles' native pointer and the Java object itself to the native setter.
    WelvavexSsiTotalStationJNI.IWelvavexMultiTrackMachineControlSwitchToTargetProxy_setPosition(swigCPtr, this, SphericalAnglesProxy.getCPtr(targetPosition), targetPosition);
  }

	@Override
	public int hashCode() {
		return (int)swigCPtr;
	}

	@Override
	public boolean equals(Object obj) {
		// Matches only this exact class hierarchy level, by native address.
		return obj instanceof IWelvavexMultiTrackMachineControlSwitchToTargetProxy && ((IWelvavexMultiTrackMachineControlSwitchToTargetProxy)obj).swigCPtr == swigCPtr;
	}

}
