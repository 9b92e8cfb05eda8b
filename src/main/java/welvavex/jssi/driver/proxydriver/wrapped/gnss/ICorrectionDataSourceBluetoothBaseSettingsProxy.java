/*
 * Handle for a Bluetooth correction source acting as base. It adds no accessors and inherits
 * data-format and Bluetooth behavior from ICorrectionDataSourceBluetoothSettingsProxy, keeping its
 * own pointer so delete can free this level's native object when owned before chaining up.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ICorrectionDataSourceBluetoothBaseSettingsProxy extends welvavex.jssi.driver.proxydriver.wrapped.gnss.ICorrectionDataSourceBluetoothSettingsProxy {
  private long swigCPtr;

  public ICorrectionDataSourceBluetoothBaseSettingsProxy(long cPtr, boolean bFutureUse) {
    super(WelvavexSsiGnssJNI.ICorrectionDataSourceBluetoothBaseSettingsProxy_SWIGUpcast(cPtr), bFutureUse);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICorrectionDataSourceBluetoothBaseSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * synchronized so that concurrent calls from code and the finalizer cannot both find a nonzero
   * owned pointer and free it twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ICorrectionDataSourceBluetoothBaseSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof ICorrectionDataSourceBluetoothBaseSettingsProxy) {
      ICorrectionDataSourceBluetoothBaseSettingsProxy o = (ICorrectionDataSourceBluetoothBaseSettingsProxy) obj;
      return o.swigCPtr == swigCPtr;
    }
    return false;
  }

  public int hashCode() {
    // Truncates the pointer to 32 bits, consistent with the pointer comparison in equals.
    return (int) swigCPtr;
  }  

}
