/*
 * Wraps a native tracker collimation error object in a Java handle. The constructor keeps the raw
 * pointer and passes the upcast pointer to the parent wrapper. The static lookup turns a general
 * instrument error into this type, or returns null. delete releases the native object only while
 * this wrapper owns it, then hands over to the parent's delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.IInstrumentErrorProxy;

/**
 * This object represents the instrument collimation error setting of a tracker
 * instrument. 
 */
public class ITrackerCollimationErrorProxy extends ICollimationErrorProxy {
  /**
   * Pointer to the native object as this type, kept apart from the parent's pointer, which comes
   * from the upcast call and may differ.
   */
  private long swigCPtr;

  public ITrackerCollimationErrorProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ITrackerCollimationErrorProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ITrackerCollimationErrorProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

   public static ITrackerCollimationErrorProxy getTrackerCollimationError(IInstrumentErrorProxy icp) {
    long cPtr = WelvavexSsiTotalStationJNI.ITrackerCollimationErrorProxy_getTrackerCollimationError(IInstrumentErrorProxy.getCPtr(icp), icp);
    // A native result of 0 gives null; any other result is wrapped without ownership, so this
    // wrapper's delete skips the native delete call.
    return (cPtr == 0) ? null : new ITrackerCollimationErrorProxy(cPtr, false);
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native call, so a repeated delete and the parent's delete
        // both run with ownership already false.
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITrackerCollimationErrorProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

	@Override
	public int hashCode() {
		// Only the low 32 bits of the pointer survive the cast: 0x100000010 hashes to 16.
		return (int)swigCPtr;
	}

	@Override
	public boolean equals(Object obj) {
		// Equality is the native address: two wrappers over one object are equal, and so are two
		// deleted ones, whose pointers are both 0.
		return obj instanceof ITrackerCollimationErrorProxy && ((ITrackerCollimationErrorProxy)obj).swigCPtr == swigCPtr;
	}

}
