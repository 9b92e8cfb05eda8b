/*
 * Wraps a native machine-control target that adds nothing beyond pointer handling and acts as
 * parent of the switch-to target. The raw pointer is kept here and the upcast pointer goes to the
 * parent. delete frees the native object only while owned, then calls the parent's delete, so a
 * subclass's delete chain ends here before going higher.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/**
 * This class holds properties for the MGA targets with permanently installed targets.
 */
public class IWelvavexMultiTrackMachineControlTargetProxy extends IPrismIdTargetProxy {
  /**
   * Pointer as this type; subclasses hold their own pointer besides this one.
   */
  private long swigCPtr;

  public IWelvavexMultiTrackMachineControlTargetProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IWelvavexMultiTrackMachineControlTargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IWelvavexMultiTrackMachineControlTargetProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Subclasses clear this inherited flag before calling here, so only the wrapper that still
      // owns the object deletes it.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IWelvavexMultiTrackMachineControlTargetProxy(swigCPtr);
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
		// Address comparison; a subclass instance at the same address also matches.
		return obj instanceof IWelvavexMultiTrackMachineControlTargetProxy && ((IWelvavexMultiTrackMachineControlTargetProxy)obj).swigCPtr == swigCPtr;
	}

}
