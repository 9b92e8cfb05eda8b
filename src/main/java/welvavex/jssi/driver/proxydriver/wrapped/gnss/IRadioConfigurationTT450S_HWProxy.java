/*
 * Carries two pointers to one native object: its own, kept in swigCPtr, and the upcast one held by
 * IRadioConfigurationWelvavexProxy. delete releases its own level first and then calls
 * super.delete(), so release walks down through each base in turn.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * Handle for the TT450S_HW radio configuration. It adds no members of its own beyond the Welvavex
 * configuration base.
 */
public class IRadioConfigurationTT450S_HWProxy extends IRadioConfigurationWelvavexProxy {
  private long swigCPtr;

  public IRadioConfigurationTT450S_HWProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IRadioConfigurationTT450S_HWProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IRadioConfigurationTT450S_HWProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Only an owning wrapper frees native memory; a borrowed one just forgets its pointer.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IRadioConfigurationTT450S_HWProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void finalize() {
    delete();
  }

  public boolean equals(Object obj) {
    if ((obj instanceof IRadioConfigurationTT450S_HWProxy) &&
      ((IRadioConfigurationTT450S_HWProxy)obj).swigCPtr == swigCPtr)
    { return true; }
    return false;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }
}
