/*
 * Wraps a native camera-id imaging property and reads its integer ID through WelvavexSsiVisionJNI.
 * The constructor passes an upcast address to IImagingPropertyProxy and keeps the original for
 * getID. delete frees this level only when owned, then calls the superclass delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICameraImagePropertyCameraIdProxy extends IImagingPropertyProxy {
  private long swigCPtr;

  public ICameraImagePropertyCameraIdProxy(long cPtr, boolean bFutureUse) {
    super(WelvavexSsiVisionJNI.ICameraImagePropertyCameraIdProxy_SWIGUpcast(cPtr), bFutureUse);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICameraImagePropertyCameraIdProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICameraImagePropertyCameraIdProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public int getID() {
    return WelvavexSsiVisionJNI.ICameraImagePropertyCameraIdProxy_getID(swigCPtr, this);
  }

  /**
   * Equality is by native address only, so two wrappers around one property compare equal.
   */
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ICameraImagePropertyCameraIdProxy)
      equal = ((ICameraImagePropertyCameraIdProxy)obj).swigCPtr == swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
