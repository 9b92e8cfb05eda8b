/*
 * Handle for a direct-IP correction source, layered on the TCP settings proxy and extended by the
 * direct-IP base variant. It adds no accessors; it keeps its own pointer beside the upcast one
 * given to the superclass, and delete frees this level's native object only when owned.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ICorrectionDataSourceDirectIPSettingsProxy extends welvavex.jssi.driver.proxydriver.wrapped.gnss.ICorrectionDataSourceTCPSettingsProxy {
  private long swigCPtr;

  public ICorrectionDataSourceDirectIPSettingsProxy(long cPtr, boolean bFutureUse) {
    super(WelvavexSsiGnssJNI.ICorrectionDataSourceDirectIPSettingsProxy_SWIGUpcast(cPtr), bFutureUse);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICorrectionDataSourceDirectIPSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ICorrectionDataSourceDirectIPSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs even when this level's pointer is already 0, so each call still reaches the TCP-level
    // cleanup.
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof ICorrectionDataSourceDirectIPSettingsProxy) {
      ICorrectionDataSourceDirectIPSettingsProxy o = (ICorrectionDataSourceDirectIPSettingsProxy) obj;
      return o.swigCPtr == swigCPtr;
    }
    return false;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }  

}
