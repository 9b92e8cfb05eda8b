/*
 * Extends the GSM dial-up settings wrapper with a hang-up command string, read and written through
 * JNI calls keyed by the stored native pointer. `delete` releases the native object only when
 * owned, then defers to the GSM base wrapper's `delete`.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ICorrectionDataSourceGSMExternalSettingsProxy extends ICorrectionDataSourceGSMBaseSettingsProxy {
  private long swigCPtr;

  public ICorrectionDataSourceGSMExternalSettingsProxy(long cPtr, boolean cMemoryOwn) {
    // Both levels keep a pointer, the original here and the upcast one in the GSM base, and each
    // class's `delete` zeroes only its own field.
    super(WelvavexSsiGnssJNI.ICorrectionDataSourceGSMExternalSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICorrectionDataSourceGSMExternalSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ICorrectionDataSourceGSMExternalSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    // `instanceof` also accepts subclasses, so equality depends only on the pointer stored at this
    // class level.
    return (obj instanceof ICorrectionDataSourceGSMExternalSettingsProxy && ((ICorrectionDataSourceGSMExternalSettingsProxy)obj).swigCPtr == swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public String getHangUpCommand() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceGSMExternalSettingsProxy_getHangUpCommand(swigCPtr, this);
  }

  public void setHangUpCommand(String value) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceGSMExternalSettingsProxy_setHangUpCommand(swigCPtr, this, value);
  }

}
