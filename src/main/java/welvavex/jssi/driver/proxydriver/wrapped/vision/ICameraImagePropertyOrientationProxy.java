/*
 * Wraps a native orientation imaging property and returns its orientation as a Java String read
 * through WelvavexSsiVisionJNI. It passes an upcast address to IImagingPropertyProxy and keeps the
 * original address here. In delete it releases its own level before calling the superclass delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICameraImagePropertyOrientationProxy extends IImagingPropertyProxy {
  private long swigCPtr;

  public ICameraImagePropertyOrientationProxy(long cPtr, boolean bFutureUse) {
    super(WelvavexSsiVisionJNI.ICameraImagePropertyOrientationProxy_SWIGUpcast(cPtr), bFutureUse);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICameraImagePropertyOrientationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * The finalizer routes to delete, which is synchronized and does nothing once the address is
   * zero, so an earlier explicit delete is not repeated.
   */
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICameraImagePropertyOrientationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public String getOrientation() {
    return WelvavexSsiVisionJNI.ICameraImagePropertyOrientationProxy_getOrientation(swigCPtr, this);
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ICameraImagePropertyOrientationProxy)
      equal = ((ICameraImagePropertyOrientationProxy)obj).swigCPtr == swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
