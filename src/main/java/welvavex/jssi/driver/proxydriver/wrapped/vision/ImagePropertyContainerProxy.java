/*
 * Wraps a handle to a container of imaging properties keyed by ImagingPropertyTypeProxy. Lookups
 * pass the type's swigValue number. getProperty returns a non-owning wrapper or null, while
 * listSupportedPropertyTypes returns a new list that the caller's wrapper owns. Both public
 * constructors create the container and set swigCMemOwn to true.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ImagePropertyContainerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ImagePropertyContainerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * isOwner is passed to the created object; swigCMemOwn is true here no matter what isOwner
   * holds.
   */
  public ImagePropertyContainerProxy(boolean isOwner) {
    this(WelvavexSsiVisionJNI.new_ImagePropertyContainerProxy__SWIG_0(isOwner), true);
  }

  public ImagePropertyContainerProxy() {
    this(WelvavexSsiVisionJNI.new_ImagePropertyContainerProxy__SWIG_1(), true);
  }

  public static long getCPtr(ImagePropertyContainerProxy obj) {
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
        WelvavexSsiVisionJNI.delete_ImagePropertyContainerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object o) {
        return o instanceof ImagePropertyContainerProxy &&
                ((ImagePropertyContainerProxy) o).swigCPtr == swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  /**
   * A zero handle means no property and yields null; otherwise the wrapper has ownership false, so
   * deleting it leaves the property in place.
   */
  public IImagingPropertyProxy getProperty(ImagingPropertyTypeProxy t) {
    long cPtr = WelvavexSsiVisionJNI.ImagePropertyContainerProxy_getProperty(swigCPtr, this, t.swigValue());
    return (cPtr == 0) ? null : new IImagingPropertyProxy(cPtr, false);
  }

  /**
   * The property's handle and object are both forwarded; a null property is sent as handle 0.
   */
  public void addProperty(IImagingPropertyProxy property) {
    WelvavexSsiVisionJNI.ImagePropertyContainerProxy_addProperty(swigCPtr, this, IImagingPropertyProxy.getCPtr(property), property);
  }

  public boolean hasProperty(ImagingPropertyTypeProxy t) {
    return WelvavexSsiVisionJNI.ImagePropertyContainerProxy_hasProperty(swigCPtr, this, t.swigValue());
  }

  /**
   * The returned vector is built with ownership true, so its delete or finalize releases that
   * list.
   */
  public ImagingPropertyTypeVector listSupportedPropertyTypes() {
    return new ImagingPropertyTypeVector(WelvavexSsiVisionJNI.ImagePropertyContainerProxy_listSupportedPropertyTypes(swigCPtr, this), true);
  }
}
