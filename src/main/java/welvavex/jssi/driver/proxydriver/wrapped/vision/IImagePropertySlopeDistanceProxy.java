/*
 * Wraps a native slope-distance property and reads the distance as a double and its property type
 * from the native object; cleanup follows the same owned-pointer rules as the base class.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IImagePropertySlopeDistanceProxy extends IImagingPropertyProxy {
  private long swigCPtr;

  public IImagePropertySlopeDistanceProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IImagePropertySlopeDistanceProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IImagePropertySlopeDistanceProxy obj) {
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
        WelvavexSsiVisionJNI.delete_IImagePropertySlopeDistanceProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public double getSlopeDistance() {
    return WelvavexSsiVisionJNI.IImagePropertySlopeDistanceProxy_getSlopeDistance(swigCPtr, this);
  }
  /**
   * Overrides the base getter, but calls the slope-distance native entry with this class's own
   * pointer rather than the upcast base pointer.
   */
  public ImagingPropertyTypeProxy getImagingPropertyType() {
    return ImagingPropertyTypeProxy.swigToEnum(WelvavexSsiVisionJNI.IImagePropertySlopeDistanceProxy_getImagingPropertyType(swigCPtr, this));
  }

  public boolean equals(Object object) {
    // first type check
    if (!(object instanceof IImagePropertySlopeDistanceProxy))
      return false;

    // then compare the native pointers
    IImagePropertySlopeDistanceProxy ref = (IImagePropertySlopeDistanceProxy) object;
    return ref.swigCPtr == this.swigCPtr;
  }

  /**
   * Keeps only the low 32 bits of the address, so 0x100000040 hashes to 64, the same as 0x40,
   * while equals() still tells the two apart.
   */
  public int hashCode() {
    return (int) swigCPtr;
  }
}
