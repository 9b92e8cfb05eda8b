/*
 * Wraps a native firmware-update-recommended property as a subclass of IBoolSensorProperty. It
 * adds nothing beyond address and lifetime handling, so any further methods come from the
 * superclass. It keeps the derived address itself and passes the upcast address to the superclass
 * constructor.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IFirmwareUpdateRecommendedPropertyProxy extends IBoolSensorProperty {
  private long swigCPtr;
  
  public IFirmwareUpdateRecommendedPropertyProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IFirmwareUpdateRecommendedPropertyProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(IFirmwareUpdateRecommendedPropertyProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public synchronized void delete() {
    // Frees through the derived type first, then calls super.delete with ownership already
    // cleared.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IFirmwareUpdateRecommendedPropertyProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  public boolean equals(Object obj) {
    if (obj instanceof IFirmwareUpdateRecommendedPropertyProxy) {
      return ((IFirmwareUpdateRecommendedPropertyProxy)obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }
  
  public int hashCode() {
    return (int)swigCPtr;
  }
  
  public void finalize() {
    delete();
  }
  
}
