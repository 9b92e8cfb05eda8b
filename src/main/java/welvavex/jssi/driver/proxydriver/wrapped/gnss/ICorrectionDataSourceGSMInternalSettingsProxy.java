/*
 * Wraps a native internal GSM settings object, adding no accessors of its own. Dial-up commands
 * and listeners come from the GSM base wrapper, and this class only manages its own pointer and
 * ownership.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ICorrectionDataSourceGSMInternalSettingsProxy extends ICorrectionDataSourceGSMBaseSettingsProxy {
  private long swigCPtr;

  public ICorrectionDataSourceGSMInternalSettingsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ICorrectionDataSourceGSMInternalSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICorrectionDataSourceGSMInternalSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    // A zero pointer means `delete` already ran, so the native free is skipped, but the parent
    // chain is still walked.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ICorrectionDataSourceGSMInternalSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof ICorrectionDataSourceGSMInternalSettingsProxy && ((ICorrectionDataSourceGSMInternalSettingsProxy)obj).swigCPtr == swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
