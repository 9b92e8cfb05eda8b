/*
 * Java proxy for a native firmware warranty date property, built on ILongSensorProperty with no
 * extra accessors. It holds its own native pointer and frees the object in delete only when it
 * owns it. Instances from ISensorPropertyProxy.getSensorFirmwareWarrantyDateProperty are
 * non-owning, so delete on them only zeroes the pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISensorFirmwareWarrantyDatePropertyProxy extends ILongSensorProperty {
  public ISensorFirmwareWarrantyDatePropertyProxy(long cPtr, boolean cMemoryOwn) {
    super(welvavex.jssi.driver.proxydriver.wrapped.WelvavexSsiCommonJNI.ISensorFirmwareWarrantyDatePropertyProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISensorFirmwareWarrantyDatePropertyProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * The ownership flag is cleared before the native delete so the object cannot be freed twice;
   * ILongSensorProperty.delete() always runs afterwards.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISensorFirmwareWarrantyDatePropertyProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  private long swigCPtr;

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISensorFirmwareWarrantyDatePropertyProxy)
      equal = (((ISensorFirmwareWarrantyDatePropertyProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
