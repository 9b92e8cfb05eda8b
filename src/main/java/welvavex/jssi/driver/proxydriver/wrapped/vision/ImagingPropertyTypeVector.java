/*
 * Wraps a handle to a list of ImagingPropertyTypeProxy values, the same type that
 * ImagePropertyContainerProxy.listSupportedPropertyTypes returns. Values cross as swigValue
 * numbers and return through swigToEnum. delete frees the list only if this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ImagingPropertyTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ImagingPropertyTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public ImagingPropertyTypeVector() {
    this(WelvavexSsiVisionJNI.new_ImagingPropertyTypeVector(), true);
  }

  public static long getCPtr(ImagingPropertyTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Ownership is checked and cleared before the release, and the handle is zeroed even when not
   * owned, so a borrowed list is never freed here.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ImagingPropertyTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object o) {
        return o instanceof ImagingPropertyTypeVector &&
                ((ImagingPropertyTypeVector) o).swigCPtr == swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  /**
   * x must be non-null, since x.swigValue() is called before anything is forwarded.
   */
  public void add(ImagingPropertyTypeProxy x) {
    WelvavexSsiVisionJNI.ImagingPropertyTypeVector_add(swigCPtr, this, x.swigValue());
  }

  public long size() {
    return WelvavexSsiVisionJNI.ImagingPropertyTypeVector_size(swigCPtr, this);
  }

  public ImagingPropertyTypeProxy get(int n) {
    return ImagingPropertyTypeProxy.swigToEnum(WelvavexSsiVisionJNI.ImagingPropertyTypeVector_get(swigCPtr, this, n));
  }
}
