/*
 * Wraps a native passive target object with no members of its own beyond pointer handling. The
 * upcast pointer goes to the parent, the raw pointer stays here, and delete releases the native
 * object when owned before calling the parent's delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/**
 * This class holds properties for the Welvavex 360° passive target.
 */
public class IWelvavex360PassiveTargetProxy extends IPrismAdvancedTargetProxy {
  /**
   * Raw pointer as this type, which may differ from the parent's upcast pointer.
   */
  private long swigCPtr;

  public IWelvavex360PassiveTargetProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IWelvavex360PassiveTargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IWelvavex360PassiveTargetProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Clearing the flag before the native call keeps the parent's delete from seeing ownership.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IWelvavex360PassiveTargetProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

	@Override
	public int hashCode() {
		return (int)swigCPtr;
	}

	@Override
	public boolean equals(Object obj) {
		// Instances of other classes never match, even when their native address is the same.
		return obj instanceof IWelvavex360PassiveTargetProxy && ((IWelvavex360PassiveTargetProxy)obj).swigCPtr == swigCPtr;
	}

}
