/*
 * Wraps the native forward-error-correction switch of a radio configuration as a boolean read and
 * written by native calls, on top of IRadioConfigurationGnssProxy. As in the other configuration
 * subclasses, the base holds the upcast address and this class the original.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRadioConfigurationForwardErrorCorrectionProxy extends IRadioConfigurationGnssProxy {
  private long swigCPtr;

  public IRadioConfigurationForwardErrorCorrectionProxy(long cPtr, boolean bFutureUse) {
    super(
      WelvavexSsiGnssJNI.IRadioConfigurationForwardErrorCorrectionProxy_SWIGUpcast(
        cPtr
      ),
      bFutureUse
    );
    swigCPtr = cPtr;
  }

  public static long getCPtr(IRadioConfigurationForwardErrorCorrectionProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.
        delete_IRadioConfigurationForwardErrorCorrectionProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    // Only another IRadioConfigurationForwardErrorCorrectionProxy can be equal; a plain base proxy
    // for the same object fails the instanceof test.
    if (obj instanceof IRadioConfigurationForwardErrorCorrectionProxy)
      equal =
        ((IRadioConfigurationForwardErrorCorrectionProxy)obj).swigCPtr == swigCPtr;
    return equal;
  }

  public void finalize() {
    delete();
  }

  public boolean getErrorCorrectionOn() {
    return WelvavexSsiGnssJNI.IRadioConfigurationForwardErrorCorrectionProxy_getErrorCorrectionOn(
      swigCPtr,
      this
    );
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public void setErrorCorrectionOn(boolean errorCorrectionOn) {
    WelvavexSsiGnssJNI.IRadioConfigurationForwardErrorCorrectionProxy_setErrorCorrectionOn(
      swigCPtr,
      this,
      errorCorrectionOn
    );
  }
}
