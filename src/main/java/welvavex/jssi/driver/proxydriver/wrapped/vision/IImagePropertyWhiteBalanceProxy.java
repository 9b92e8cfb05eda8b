/*
 * Wraps a native white-balance property and turns its native white-balance code into a
 * WhiteBalanceTypeProxy constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IImagePropertyWhiteBalanceProxy extends IImagingPropertyProxy {
  private long swigCPtr;

  /**
   * cMemoryOwn decides whether delete frees the native object; the base class's static accessor
   * passes false.
   */
  public IImagePropertyWhiteBalanceProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IImagePropertyWhiteBalanceProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IImagePropertyWhiteBalanceProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IImagePropertyWhiteBalanceProxy(swigCPtr);
      }
      // Zeroing the pointer even when it is not owned makes later calls skip the native delete,
      // including finalize after an explicit delete.
      swigCPtr = 0;
    }
    super.delete();
  }

  public WhiteBalanceTypeProxy getWhiteBalanceType() {
    // The native call returns a code, and swigToEnum maps it to the matching enum constant.
    return WhiteBalanceTypeProxy.swigToEnum(WelvavexSsiVisionJNI.IImagePropertyWhiteBalanceProxy_getWhiteBalanceType(swigCPtr, this));
  }

  public boolean equals(Object object) {
    // first type check
    if (!(object instanceof IImagePropertyWhiteBalanceProxy))
      return false;

    // then compare the native pointers
    IImagePropertyWhiteBalanceProxy ref = (IImagePropertyWhiteBalanceProxy) object;
    return ref.swigCPtr == this.swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }
}
