/*
 * Wraps a native radio configuration one level below IRadioConfigurationPacificCrestProxy and adds
 * only its own handle, which getCPtr, delete, equals and hashCode all use.
 * IRadioConfigurationGnssProxy.getSatel builds instances without ownership.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * Two levels below the Welvavex configuration; each constructor upcasts once more.
 */
public class IRadioConfigurationSatelProxy extends IRadioConfigurationPacificCrestProxy {
  private long swigCPtr;

  public IRadioConfigurationSatelProxy(long cPtr, boolean bFutureUse) {
    super(
      WelvavexSsiGnssJNI.IRadioConfigurationSatelProxy_SWIGUpcast(cPtr),
      bFutureUse
    );
    swigCPtr = cPtr;
  }

  public static long getCPtr(IRadioConfigurationSatelProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IRadioConfigurationSatelProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // This level is released first and then the superclass chain; only a proxy built with
    // ownership true frees anything.
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IRadioConfigurationSatelProxy)
      equal =
        ((IRadioConfigurationSatelProxy)obj).swigCPtr == swigCPtr;
    return equal;
  }

  public void finalize() {
    delete();
  }

  public int hashCode() {
    return (int) swigCPtr;
  }
}
