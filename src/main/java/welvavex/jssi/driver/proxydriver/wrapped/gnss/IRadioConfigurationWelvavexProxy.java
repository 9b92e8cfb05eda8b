/*
 * Serves as the middle link of its chain: subclasses pass it their upcast pointers, and it upcasts
 * again to IRadioConfigurationOutputPowerProxy, so each level holds a pointer to the same native
 * object.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * Shared base for the Welvavex radio configurations, itself built on the output power
 * configuration.
 */
public class IRadioConfigurationWelvavexProxy extends IRadioConfigurationOutputPowerProxy {
  private long swigCPtr;

  public IRadioConfigurationWelvavexProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IRadioConfigurationWelvavexProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IRadioConfigurationWelvavexProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IRadioConfigurationWelvavexProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Release runs top-down: a subclass's delete finishes its own level before reaching here, and
    // this one then passes on to the output power base.
    super.delete();
  }

  public void finalize() {
    delete();
  }

  public boolean equals(Object obj) {
    if ((obj instanceof IRadioConfigurationWelvavexProxy) &&
      ((IRadioConfigurationWelvavexProxy)obj).swigCPtr == swigCPtr)
    { return true; }
    return false;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }
}
