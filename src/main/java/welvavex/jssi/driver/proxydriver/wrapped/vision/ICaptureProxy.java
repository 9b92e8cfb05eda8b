/*
 * Wraps a native capture object. It can report the object's capture type and produce an owning
 * handle from the native clone call. Equality, hashing and release follow the same address-based,
 * ownership-gated pattern as the parameter proxies.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICaptureProxy {
  protected boolean swigCMemOwn;
  private long     swigCPtr;

  /**
   * Wraps the native result as owning, unlike the non-owning views from ICaptureParameterProxy, so
   * the returned handle's delete or finalize frees what it points to independently of this one. A
   * 0 result yields null.
   */
  public ICaptureProxy clone() {
    long cPtr = WelvavexSsiVisionJNI.ICaptureProxy_clone(swigCPtr, this);
    return (cPtr == 0) ? null : new ICaptureProxy(cPtr, true);
  }

  public ICaptureProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICaptureProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICaptureProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj instanceof ICaptureProxy) {
      return ((ICaptureProxy) obj).swigCPtr == this.swigCPtr;
    }
    return false;
  }

  public void finalize() {
    delete();
  }

  /**
   * The native capture type arrives as an int and is mapped to the enum by swigToEnum.
   */
  public CaptureTypeProxy getCaptureType() {
    return CaptureTypeProxy.swigToEnum(WelvavexSsiVisionJNI.ICaptureProxy_getCaptureType(swigCPtr,
        this));
  }

  public int hashCode() {
    return (int) swigCPtr;
  }
}
