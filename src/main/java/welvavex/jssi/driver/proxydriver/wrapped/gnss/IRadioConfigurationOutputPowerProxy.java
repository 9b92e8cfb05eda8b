/*
 * Wraps the native output-power setting of a radio configuration on top of
 * IRadioConfigurationGnssProxy. Power is a double read and set by native calls. One value can be
 * checked with isOutputPowerSupported, or the whole set fetched as a DoubleVectorGNSS that the
 * caller owns. The base receives an upcast address, and this class keeps the original.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRadioConfigurationOutputPowerProxy extends IRadioConfigurationGnssProxy {
  private long swigCPtr;

  public IRadioConfigurationOutputPowerProxy(long cPtr, boolean bFutureUse) {
    super(
      WelvavexSsiGnssJNI.IRadioConfigurationOutputPowerProxy_SWIGUpcast(cPtr),
      bFutureUse
    );
    swigCPtr = cPtr;
  }

  public static long getCPtr(IRadioConfigurationOutputPowerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IRadioConfigurationOutputPowerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs after ownership is cleared above, so the base delete only zeroes its address and does
    // not free the object a second time.
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IRadioConfigurationOutputPowerProxy)
      equal = ((IRadioConfigurationOutputPowerProxy)obj).swigCPtr == swigCPtr;
    return equal;
  }

  public void finalize() {
    delete();
  }

  public double getOutputPower() {
    return WelvavexSsiGnssJNI.IRadioConfigurationOutputPowerProxy_getOutputPower(
      swigCPtr,
      this
    );
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public boolean isOutputPowerSupported(double Power) {
    return WelvavexSsiGnssJNI.IRadioConfigurationOutputPowerProxy_isOutputPowerSupported(
      swigCPtr,
      this,
      Power
    );
  }

  public DoubleVectorGNSS listSupportedOutputPowerModes() {
    return new DoubleVectorGNSS(
      WelvavexSsiGnssJNI.IRadioConfigurationOutputPowerProxy_listSupportedOutputPowerModes(
        swigCPtr,
        this
      ),
      true
    );
  }

  public void setOutputPower(double power) {
    WelvavexSsiGnssJNI.IRadioConfigurationOutputPowerProxy_setOutputPower(
      swigCPtr,
      this,
      power
    );
  }
}
