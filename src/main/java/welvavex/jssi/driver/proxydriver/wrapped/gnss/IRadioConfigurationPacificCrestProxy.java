/*
 * Wraps a native radio configuration as a subclass of IRadioConfigurationWelvavexProxy. It adds no
 * operations beyond handling its own address: lookup, release, and address-based equality and
 * hashing.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRadioConfigurationPacificCrestProxy extends IRadioConfigurationWelvavexProxy {
  private long swigCPtr;

  public IRadioConfigurationPacificCrestProxy(long cPtr, boolean bFutureUse) {
    // Upcasts to the Welvavex configuration type before handing the address to the base.
    super(
      WelvavexSsiGnssJNI.IRadioConfigurationPacificCrestProxy_SWIGUpcast(cPtr),
      bFutureUse
    );
    swigCPtr = cPtr;
  }

  public static long getCPtr(IRadioConfigurationPacificCrestProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IRadioConfigurationPacificCrestProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs after this level has cleared the inherited swigCMemOwn flag, so the levels above see
    // ownership already given up.
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IRadioConfigurationPacificCrestProxy)
      equal =
        ((IRadioConfigurationPacificCrestProxy)obj).swigCPtr == swigCPtr;
    return equal;
  }

  public void finalize() {
    delete();
  }

  public int hashCode() {
    return (int) swigCPtr;
  }
}
