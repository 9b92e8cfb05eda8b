/*
 * Wraps the settings of a native PPP service correction source, exposing only a name string. It
 * sits directly on the base correction-source wrapper rather than on the advanced one. The
 * constructor, `delete`, `equals` and `hashCode` follow the same pointer and ownership pattern as
 * the other settings wrappers.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ICorrectionDataSourcePPPServiceSettingsProxy extends ICorrectionDataSourceProxy {
  private long swigCPtr;

  public ICorrectionDataSourcePPPServiceSettingsProxy(long cPtr, boolean cMemoryOwn) {
    // The upcast pointer feeds the base wrapper, while this class keeps the original for `getName`
    // and `setName`.
    super(WelvavexSsiGnssJNI.ICorrectionDataSourcePPPServiceSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICorrectionDataSourcePPPServiceSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ICorrectionDataSourcePPPServiceSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof ICorrectionDataSourcePPPServiceSettingsProxy && ((ICorrectionDataSourcePPPServiceSettingsProxy)obj).swigCPtr == swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public String getName() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourcePPPServiceSettingsProxy_getName(swigCPtr, this);
  }

  public void setName(String value) {
    WelvavexSsiGnssJNI.ICorrectionDataSourcePPPServiceSettingsProxy_setName(swigCPtr, this, value);
  }

}
