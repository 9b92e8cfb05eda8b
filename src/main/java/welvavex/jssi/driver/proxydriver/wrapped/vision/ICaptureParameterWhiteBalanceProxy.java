/*
 * Wraps a native white-balance parameter. It reports and sets the current white-balance type and
 * can check or list the supported types, converting enums to and from native ints. It is a
 * standalone class with its own address and ownership flag, released by the same once-only delete
 * used by ICaptureParameterProxy.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICaptureParameterWhiteBalanceProxy {
  protected boolean swigCMemOwn;
  private long     swigCPtr;

  public ICaptureParameterWhiteBalanceProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICaptureParameterWhiteBalanceProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees only when owning. Handles from ICaptureParameterProxy.getCaptureParameterWhiteBalance
   * are non-owning, so for them this just zeroes the address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICaptureParameterWhiteBalanceProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj instanceof ICaptureParameterWhiteBalanceProxy) {
      return ((ICaptureParameterWhiteBalanceProxy) obj).swigCPtr == this.swigCPtr;
    }
    return false;
  }

  public void finalize() {
    delete();
  }

  public WhiteBalanceTypeProxy getWhiteBalanceType() {
    return WhiteBalanceTypeProxy.swigToEnum(WelvavexSsiVisionJNI.ICaptureParameterWhiteBalanceProxy_getWhiteBalanceType(
        swigCPtr, this));
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * The type is converted with swigValue before the native call, so null throws
   * NullPointerException on the Java side.
   */
  public boolean isSupported(WhiteBalanceTypeProxy whiteBalanceType) {
    return WelvavexSsiVisionJNI.ICaptureParameterWhiteBalanceProxy_isSupported(swigCPtr, this,
        whiteBalanceType.swigValue());
  }

  /**
   * Returns a new WhiteBalanceTypeVector built with true as its second argument, the ownership
   * flag that ICaptureParameterVector's constructor also takes.
   */
  public WhiteBalanceTypeVector listSupportedWhiteBalanceTypes() {
    return new WhiteBalanceTypeVector(
        WelvavexSsiVisionJNI.ICaptureParameterWhiteBalanceProxy_listSupportedWhiteBalanceTypes(
            swigCPtr, this), true);
  }

  /**
   * Sends the type's int value to the native setter, and a null argument fails at swigValue first.
   */
  public void setWhiteBalanceType(WhiteBalanceTypeProxy whiteBalanceType) {
    WelvavexSsiVisionJNI.ICaptureParameterWhiteBalanceProxy_setWhiteBalanceType(swigCPtr, this,
        whiteBalanceType.swigValue());
  }
}
