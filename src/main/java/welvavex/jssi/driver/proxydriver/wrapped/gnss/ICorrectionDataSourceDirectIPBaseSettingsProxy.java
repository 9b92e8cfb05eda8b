/*
 * Handle for a direct-IP correction source acting as base, built on the direct-IP settings proxy
 * with no accessors of its own. The constructor passes an upcast pointer to the superclass, and
 * delete frees this level's native object only when owned before chaining up.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ICorrectionDataSourceDirectIPBaseSettingsProxy extends welvavex.jssi.driver.proxydriver.wrapped.gnss.ICorrectionDataSourceDirectIPSettingsProxy {
  private long swigCPtr;

  public ICorrectionDataSourceDirectIPBaseSettingsProxy(long cPtr, boolean bFutureUse) {
    super(WelvavexSsiGnssJNI.ICorrectionDataSourceDirectIPBaseSettingsProxy_SWIGUpcast(cPtr), bFutureUse);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICorrectionDataSourceDirectIPBaseSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Clearing the flag before the native delete means a second call, for example from finalize,
    // will not free the object again.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ICorrectionDataSourceDirectIPBaseSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof ICorrectionDataSourceDirectIPBaseSettingsProxy) {
      ICorrectionDataSourceDirectIPBaseSettingsProxy o = (ICorrectionDataSourceDirectIPBaseSettingsProxy) obj;
      return o.swigCPtr == swigCPtr;
    }
    return false;
  }

  public int hashCode() {
    // Truncates the 64-bit pointer to int, consistent with the pointer comparison in equals.
    return (int) swigCPtr;
  }  

}
