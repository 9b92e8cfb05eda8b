/*
 * Wraps a handle to a list of ImageFormatTypeProxy values. Entries enter as the number from
 * swigValue and come back through swigToEnum, so no per-element wrapper or ownership is involved.
 * Only the list handle itself is released by delete, and only when owned.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ImageFormatTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ImageFormatTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public ImageFormatTypeVector() {
    this(WelvavexSsiVisionJNI.new_ImageFormatTypeVector(), true);
  }

  public static long getCPtr(ImageFormatTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Resetting the flag before the release and zeroing the handle after it makes a second delete a
   * no-op.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ImageFormatTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object o) {
        return o instanceof ImageFormatTypeVector &&
                ((ImageFormatTypeVector) o).swigCPtr == swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  public void add(ImageFormatTypeProxy x) {
    WelvavexSsiVisionJNI.ImageFormatTypeVector_add(swigCPtr, this, x.swigValue());
  }

  public long size() {
    return WelvavexSsiVisionJNI.ImageFormatTypeVector_size(swigCPtr, this);
  }

  /**
   * n is forwarded unchecked; the number returned is mapped back to a constant by swigToEnum.
   */
  public ImageFormatTypeProxy get(int n) {
    return ImageFormatTypeProxy.swigToEnum(WelvavexSsiVisionJNI.ImageFormatTypeVector_get(swigCPtr, this, n));
  }
}
