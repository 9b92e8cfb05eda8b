package welvavex.jssi.driver.proxydriver.wrapped;

public class ISsiCalibrationProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  public ISsiCalibrationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.ISsiCalibrationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiCalibrationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISsiCalibrationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void addActiveCalibrationChangeListener(final IActiveCalibrationChangedListenerProxy listener) {
    // Both the listener's native address and the Java object are passed; a null listener gives
    // address 0 through getCPtr.
    WelvavexSsiCommonJNI.ISsiCalibrationProxy_addActiveCalibrationChangeListener(swigCPtr, this, IActiveCalibrationChangedListenerProxy.getCPtr(listener), listener);
  }

  public void removeActiveCalibrationChangeListener(final IActiveCalibrationChangedListenerProxy listener) {
    WelvavexSsiCommonJNI.ISsiCalibrationProxy_removeActiveCalibrationChangeListener(swigCPtr, this, IActiveCalibrationChangedListenerProxy.getCPtr(listener), listener);
  }

  public boolean hasCalibration(final CalibrationTypeProxy calibrationType) {
    // A null calibrationType throws NullPointerException here, before any native call is made.
    return WelvavexSsiCommonJNI.ISsiCalibrationProxy_hasCalibration(swigCPtr, this, calibrationType.swigValue());
  }

  public ICalibrationContainerProxy getCalibration(final CalibrationTypeProxy calibrationType) {
    // Unlike the static lookup, this makes no zero check, so it always returns a wrapper, and that
    // wrapper does not own the container.
    return new ICalibrationContainerProxy(WelvavexSsiCommonJNI.ISsiCalibrationProxy_getCalibration(swigCPtr, this, calibrationType.swigValue()), false);
  }

  public CalibrationContainerVector listSupportedCalibrations() {
    long cPtr = WelvavexSsiCommonJNI.ISsiCalibrationProxy_listSupportedCalibrations(swigCPtr, this);
    // true: this wrapper takes ownership of the native list.
    return new CalibrationContainerVector(cPtr, true);
  }

  public CalibrationTypeProxy getActiveCalibrationType() {
    return CalibrationTypeProxy.swigToEnum(WelvavexSsiCommonJNI.ISsiCalibrationProxy_getActiveCalibrationType(swigCPtr, this));
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiCalibrationProxy)
      equal = (((ISsiCalibrationProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public static ISsiCalibrationProxy getSsiCalibration (ISsiInterfaceProxy ssiInterfaceProxy) {
    long cPtr = WelvavexSsiCommonJNI.ISsiCalibrationProxy_getSsiCalibration(ISsiInterfaceProxy.getCPtr(ssiInterfaceProxy), ssiInterfaceProxy);
    if (cPtr == 0) {
      return null;
    }
    return new ISsiCalibrationProxy(cPtr, false);
  }

}
