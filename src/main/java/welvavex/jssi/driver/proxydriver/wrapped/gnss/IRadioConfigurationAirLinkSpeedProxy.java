/*
 * Wraps the native air-link speed setting of a radio configuration on top of
 * IRadioConfigurationGnssProxy. The constructor gives the base an upcast address and keeps the
 * original for itself. Speed is read and set as an int, and supported rates can be checked one at
 * a time or fetched as a list.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRadioConfigurationAirLinkSpeedProxy extends IRadioConfigurationGnssProxy {
  private long swigCPtr;

  public IRadioConfigurationAirLinkSpeedProxy(long cPtr, boolean bFutureUse) {
    super(
      WelvavexSsiGnssJNI.IRadioConfigurationAirLinkSpeedProxy_SWIGUpcast(cPtr),
      bFutureUse
    );
    swigCPtr = cPtr;
  }

  public static long getCPtr(IRadioConfigurationAirLinkSpeedProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.
        delete_IRadioConfigurationAirLinkSpeedProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The shared swigCMemOwn flag is already false here, so the base delete only zeroes its own
    // address and the native object is freed once, by this class's delete call.
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IRadioConfigurationAirLinkSpeedProxy)
      equal = ((IRadioConfigurationAirLinkSpeedProxy)obj).swigCPtr == swigCPtr;
    return equal;
  }

  public void finalize() {
    delete();
  }

  public int getSpeed() {
    return WelvavexSsiGnssJNI.IRadioConfigurationAirLinkSpeedProxy_getSpeed(
      swigCPtr,
      this
    );
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public boolean isSpeedRateSupported(int speedRate) {
    return WelvavexSsiGnssJNI.IRadioConfigurationAirLinkSpeedProxy_isSpeedRateSupported(
      swigCPtr,
      this,
      speedRate
    );
  }

  public IntVectorGNSS listSupportedSpeedRates() {
    // The list is built with ownership true, so the caller's IntVectorGNSS frees it when deleted
    // or finalized.
    return new IntVectorGNSS(
      WelvavexSsiGnssJNI.IRadioConfigurationAirLinkSpeedProxy_listSupportedSpeedRates(
        swigCPtr,
        this
      ),
      true
    );
  }

  public void setSpeed(int speed) {
    WelvavexSsiGnssJNI.IRadioConfigurationAirLinkSpeedProxy_setSpeed(
      swigCPtr,
      this,
      speed
    );
  }
}
