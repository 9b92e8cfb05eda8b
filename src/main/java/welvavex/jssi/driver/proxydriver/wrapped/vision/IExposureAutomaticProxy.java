/*
 * Wraps a native automatic-exposure object and adds nothing beyond lifecycle, address equality and
 * hashing over its superclass. The superclass is handed the native upcast address, while this
 * class keeps the original. delete frees this class's native object before running the superclass
 * delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IExposureAutomaticProxy extends IExposureProxy {
  private long swigCPtr;

  public IExposureAutomaticProxy(long cPtr, boolean cMemoryOwn) {
    // The upcast address goes to the superclass, and cPtr stays here for this class's own delete
    // and equality checks.
    super(WelvavexSsiVisionJNI.IExposureAutomaticProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IExposureAutomaticProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Clears the inherited ownership flag before the native delete, so the superclass delete called
   * afterwards already sees ownership given up.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IExposureAutomaticProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj instanceof IExposureAutomaticProxy) {
      return ((IExposureAutomaticProxy) obj).swigCPtr == this.swigCPtr;
    }
    return false;
  }

  public void finalize() {
    delete();
  }

  public int hashCode() {
    return (int) swigCPtr;
  }
}
