/*
 * Wraps a native transparent radio configuration on top of IRadioConfigurationPacificCrestProxy,
 * adding only pointer handling, release and identity checks.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRadioConfigurationTransparentProxy extends IRadioConfigurationPacificCrestProxy {
  private long swigCPtr;

  public IRadioConfigurationTransparentProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IRadioConfigurationTransparentProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IRadioConfigurationTransparentProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IRadioConfigurationTransparentProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void finalize() {
    delete();
  }

  public boolean equals(Object obj) {
    if ((obj instanceof IRadioConfigurationTransparentProxy) &&
      ((IRadioConfigurationTransparentProxy)obj).swigCPtr == swigCPtr)
    { return true; }
    return false;
  }

  public int hashCode() {
    // The 64-bit pointer is cut to its low 32 bits, so 0x100000010 and 0x10 give the same hash,
    // while equals still tells them apart.
    return (int)swigCPtr;
  }
}
