/*
 * Wraps a native transparent FST radio configuration that adds no calls beyond
 * IRadioConfigurationPacificCrestProxy; its members only manage the pointer and its release.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRadioConfigurationTransparentFSTProxy extends IRadioConfigurationPacificCrestProxy {
  private long swigCPtr;

  public IRadioConfigurationTransparentFSTProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IRadioConfigurationTransparentFSTProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IRadioConfigurationTransparentFSTProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IRadioConfigurationTransparentFSTProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void finalize() {
    delete();
  }

  public boolean equals(Object obj) {
    // Equality is native identity: two wrappers of the same pointer are equal, and after delete
    // every instance of this class holds zero and compares equal to the others.
    if ((obj instanceof IRadioConfigurationTransparentFSTProxy) &&
      ((IRadioConfigurationTransparentFSTProxy)obj).swigCPtr == swigCPtr)
    { return true; }
    return false;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }
}
