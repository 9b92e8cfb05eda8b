/*
 * Java proxy for a native firmware sensor property, built on IStringSensorProperty and adding no
 * accessors. It frees its native object in delete only when owned and bases equality and hashing
 * on its native pointer. ISensorPropertyProxy.getSensorFirmwareProperty returns instances that do
 * not own their object.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISensorFirmwarePropertyProxy extends IStringSensorProperty {
  public ISensorFirmwarePropertyProxy(long cPtr, boolean cMemoryOwn) {
    super(welvavex.jssi.driver.proxydriver.wrapped.WelvavexSsiCommonJNI.ISensorFirmwarePropertyProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISensorFirmwarePropertyProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Zeroing the pointer makes repeat calls skip the native delete, and the chain then continues
   * into IStringSensorProperty.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISensorFirmwarePropertyProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  private long swigCPtr;

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISensorFirmwarePropertyProxy)
      equal = (((ISensorFirmwarePropertyProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
