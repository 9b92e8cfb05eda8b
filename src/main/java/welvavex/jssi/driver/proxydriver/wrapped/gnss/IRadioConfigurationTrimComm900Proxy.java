/*
 * Wraps a native radio configuration on the IRadioConfigurationOutputPowerProxy base and adds no
 * calls of its own; each instance owns or borrows the native object according to the cMemoryOwn
 * flag.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRadioConfigurationTrimComm900Proxy extends IRadioConfigurationOutputPowerProxy {
  private long swigCPtr;

  public IRadioConfigurationTrimComm900Proxy(long cPtr, boolean cMemoryOwn) {
    // The base receives the pointer converted by the upcast, not cPtr, and keeps it for its own
    // calls.
    super(WelvavexSsiGnssJNI.IRadioConfigurationTrimComm900Proxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IRadioConfigurationTrimComm900Proxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IRadioConfigurationTrimComm900Proxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void finalize() {
    delete();
  }

  public boolean equals(Object obj) {
    if ((obj instanceof IRadioConfigurationTrimComm900Proxy) &&
      ((IRadioConfigurationTrimComm900Proxy)obj).swigCPtr == swigCPtr)
    { return true; }
    return false;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }
}
