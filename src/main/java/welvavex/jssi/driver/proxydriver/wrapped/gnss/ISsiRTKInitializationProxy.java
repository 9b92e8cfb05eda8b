/*
 * Wraps a native RTK initialization interface whose one operation, reset, forwards to a JNI call
 * in WelvavexSsiGnssJNI. getSsiRTKInitialization derives it from a generic ISsiInterfaceProxy and
 * returns null when the native side gives a zero pointer. delete frees the native object only when
 * the wrapper owns it, and it zeroes the pointer so repeat calls do nothing.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiRTKInitializationProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  public ISsiRTKInitializationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ISsiRTKInitializationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiRTKInitializationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static ISsiRTKInitializationProxy getSsiRTKInitialization(ISsiInterfaceProxy ssiInterface) {
    long cPtr = WelvavexSsiGnssJNI.ISsiRTKInitializationProxy_getSsiRTKInitialization(ISsiInterfaceProxy.getCPtr(ssiInterface), ssiInterface);

    return (cPtr == 0) ? null : new ISsiRTKInitializationProxy(cPtr, false);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISsiRTKInitializationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The base class releases its own upcast pointer after this class has cleared its own.
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof ISsiRTKInitializationProxy) && (((ISsiRTKInitializationProxy) obj).swigCPtr == swigCPtr);
  }

  public void finalize() {
    delete();
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public void reset() {
    WelvavexSsiGnssJNI.ISsiRTKInitializationProxy_reset(swigCPtr, this);
  }
}
