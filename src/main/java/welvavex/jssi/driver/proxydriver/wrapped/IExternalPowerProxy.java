/*
 * Wraps a native external power source as a subclass of IPowerSourceProxy and reads its state as
 * an ExternalPowerStateProxy. It keeps its own derived address while the superclass holds the
 * upcast address.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IExternalPowerProxy extends IPowerSourceProxy {
  private long swigCPtr;
  
  public IExternalPowerProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IExternalPowerProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(IExternalPowerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public synchronized void delete() {
    // Frees through the derived type first, and clears swigCMemOwn before super.delete runs so the
    // superclass sees ownership already given up.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IExternalPowerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  public boolean equals(Object obj) {
    if (obj instanceof IExternalPowerProxy) {
      return ((IExternalPowerProxy)obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }
  
  public int hashCode() {
    return (int)swigCPtr;
  }
  
  public void finalize() {
    delete();
  }
  
  public ExternalPowerStateProxy getExternalPowerState()  {
    return ExternalPowerStateProxy.swigToEnum(WelvavexSsiCommonJNI.IExternalPowerProxy_getExternalPowerState(swigCPtr, this));
  }
  
}
