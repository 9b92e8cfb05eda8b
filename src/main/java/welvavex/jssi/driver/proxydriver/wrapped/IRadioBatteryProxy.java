/*
 * Java proxy for a native radio battery object that adds no operations to IBatteryProxy. It keeps
 * its own native pointer, frees the native object in delete only when it owns it, and compares
 * proxies by that pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IRadioBatteryProxy extends IBatteryProxy {
  public IRadioBatteryProxy(long cPtr, boolean cMemoryOwn) {
    super(welvavex.jssi.driver.proxydriver.wrapped.WelvavexSsiCommonJNI.IRadioBatteryProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IRadioBatteryProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Frees this level only when owned and then always continues to IBatteryProxy.delete(). A second
   * call finds the pointer at zero and runs only the base step.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IRadioBatteryProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  private long swigCPtr;

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IRadioBatteryProxy)
      equal = (((IRadioBatteryProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
