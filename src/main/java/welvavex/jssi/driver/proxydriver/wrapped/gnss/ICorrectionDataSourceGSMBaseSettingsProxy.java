/*
 * Exposes the dial-up settings of a native GSM correction source to Java. Each getter and setter
 * forwards the stored native pointer plus this wrapper to a JNI call. Listeners are passed both as
 * a native pointer and as the Java object. `delete` frees an owned native object at most once and
 * then chains to the parent wrapper.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ICorrectionDataSourceGSMBaseSettingsProxy extends ICorrectionDataSourceAdvancedProxy {
  private long swigCPtr;

  public ICorrectionDataSourceGSMBaseSettingsProxy(long cPtr, boolean cMemoryOwn) {
    // The parent receives the pointer converted by the upcast call, while this class keeps the
    // unconverted one for its own calls.
    super(WelvavexSsiGnssJNI.ICorrectionDataSourceGSMBaseSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICorrectionDataSourceGSMBaseSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    // The inherited ownership flag is cleared before the native delete and the pointer is zeroed
    // after it, so a second call, such as one from `finalize`, skips the native delete here.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ICorrectionDataSourceGSMBaseSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof ICorrectionDataSourceGSMBaseSettingsProxy && ((ICorrectionDataSourceGSMBaseSettingsProxy)obj).swigCPtr == swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public void addDialInStatusListener(IDialInStatusListenerProxy listener) {
    // `getCPtr` turns a null listener into pointer 0; the Java listener object travels alongside
    // its pointer.
    WelvavexSsiGnssJNI.ICorrectionDataSourceGSMBaseSettingsProxy_addDialInStatusListener(swigCPtr, this, IDialInStatusListenerProxy.getCPtr(listener), listener);
  }

  public String getDialCommand() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceGSMBaseSettingsProxy_getDialCommand(swigCPtr, this);
  }

  public String getDialInNumber() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceGSMBaseSettingsProxy_getDialInNumber(swigCPtr, this);
  }

  public String getDialInitCommand() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceGSMBaseSettingsProxy_getDialInitCommand(swigCPtr, this);
  }

  public void removeDialInStatusListener(IDialInStatusListenerProxy listener) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceGSMBaseSettingsProxy_removeDialInStatusListener(swigCPtr, this, IDialInStatusListenerProxy.getCPtr(listener), listener);
  }

  public void setDialCommand(String value) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceGSMBaseSettingsProxy_setDialCommand(swigCPtr, this, value);
  }

  public void setDialInNumber(String value) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceGSMBaseSettingsProxy_setDialInNumber(swigCPtr, this, value);
  }

  public void setDialInitCommand(String value) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceGSMBaseSettingsProxy_setDialInitCommand(swigCPtr, this, value);
  }

}
