/*
 * Wraps a native scrambler radio configuration for Java. It keeps the raw pointer for its own type
 * and hands an upcast pointer to the IRadioConfigurationGnssProxy base, so both levels can release
 * their views. Each read and write of the scrambler flag goes straight through WelvavexSsiGnssJNI,
 * with no cached value.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRadioConfigurationScramblerProxy extends IRadioConfigurationGnssProxy {
  private long swigCPtr;

  public IRadioConfigurationScramblerProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IRadioConfigurationScramblerProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IRadioConfigurationScramblerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before the native free, so a second delete, such as one from
        // finalize, cannot free the native object twice.
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IRadioConfigurationScramblerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean getScramblerOn() {
    return WelvavexSsiGnssJNI.IRadioConfigurationScramblerProxy_getScramblerOn(swigCPtr, this);
  }

  public void setScramblerOn(boolean scramblerOn) {
    WelvavexSsiGnssJNI.IRadioConfigurationScramblerProxy_setScramblerOn(swigCPtr, this, scramblerOn);
  }

  public void finalize() {
    delete();
  }

  public boolean equals(Object obj) {
    if ((obj instanceof IRadioConfigurationScramblerProxy) &&
      ((IRadioConfigurationScramblerProxy)obj).swigCPtr == swigCPtr)
    { return true; }
    return false;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }
}
