/*
 * Owning wrapper over a list of image capture parameters. The no-argument constructor creates an
 * empty list that this instance releases. add passes an element's handle in, and get and size read
 * the list back by index and count.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IImageCaptureParameterVector {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public IImageCaptureParameterVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public IImageCaptureParameterVector() {
    this(WelvavexSsiVisionJNI.new_IImageCaptureParameterVector(), true);
  }

  public static long getCPtr(IImageCaptureParameterVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public void add(IImageCaptureParameterProxy iCapturePara) {
    // A null argument is sent as handle 0 by IImageCaptureParameterProxy.getCPtr.
    WelvavexSsiVisionJNI.IImageCaptureParameterVector_add(swigCPtr, this, IImageCaptureParameterProxy.getCPtr(iCapturePara), iCapturePara);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IImageCaptureParameterVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IImageCaptureParameterVector)
      equal = (((IImageCaptureParameterVector) obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public IImageCaptureParameterProxy get(int index) {
    // The returned proxy does not own the element, so deleting or collecting it leaves the list
    // untouched; a zero handle becomes null.
    long cPtr = WelvavexSsiVisionJNI.IImageCaptureParameterVector_get(swigCPtr, this, index);
    return (cPtr == 0) ? null : new IImageCaptureParameterProxy(cPtr, false);
  }

  public long size() {
    return WelvavexSsiVisionJNI.IImageCaptureParameterVector_size(swigCPtr, this);
  }

}
