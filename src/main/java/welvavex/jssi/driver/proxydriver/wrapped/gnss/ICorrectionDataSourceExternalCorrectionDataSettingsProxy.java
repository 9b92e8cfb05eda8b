/*
 * Gives Java access to a native settings object for external correction data, adding no accessors
 * of its own. The constructor keeps the raw pointer here and hands an upcast pointer to the
 * advanced correction-source parent. `delete` frees the native object only when this wrapper owns
 * it, then chains to the parent.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ICorrectionDataSourceExternalCorrectionDataSettingsProxy extends ICorrectionDataSourceAdvancedProxy {
  private long swigCPtr;

  public ICorrectionDataSourceExternalCorrectionDataSettingsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ICorrectionDataSourceExternalCorrectionDataSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICorrectionDataSourceExternalCorrectionDataSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ICorrectionDataSourceExternalCorrectionDataSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof ICorrectionDataSourceExternalCorrectionDataSettingsProxy && ((ICorrectionDataSourceExternalCorrectionDataSettingsProxy)obj).swigCPtr == swigCPtr);
  }

  /**
   * Truncates the 64-bit pointer to an int; for example, pointer 0x100000010 hashes to 16. Equal
   * pointers always give equal hashes, which matches `equals`.
   */
  public int hashCode() {
    return (int)swigCPtr;
  }

}
