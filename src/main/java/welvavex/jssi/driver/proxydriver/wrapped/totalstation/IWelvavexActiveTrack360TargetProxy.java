/*
 * Wraps a native active 360 target object that adds nothing beyond pointer handling. The raw
 * pointer is kept here and the upcast pointer goes to the parent. delete frees the native object
 * only while owned, then calls the parent's delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/**
 * This class holds characteristics of the Welvavex ActiveTrack 360 target.
 */
public class IWelvavexActiveTrack360TargetProxy extends IPrismIdTargetProxy {
  /**
   * Pointer as this type, distinct from the parent's upcast pointer.
   */
  private long swigCPtr;

  public IWelvavexActiveTrack360TargetProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IWelvavexActiveTrack360TargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IWelvavexActiveTrack360TargetProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Only an owning wrapper deletes; the flag is cleared first so the parent's delete runs
      // without ownership.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IWelvavexActiveTrack360TargetProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

	@Override
	public int hashCode() {
		// The hash is the pointer cut to an int; once deleted it is 0.
		return (int)swigCPtr;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof IWelvavexActiveTrack360TargetProxy && ((IWelvavexActiveTrack360TargetProxy)obj).swigCPtr == swigCPtr;
	}

}
