/*
 * Wraps a native spatial scan resolution, a subclass of the scan resolution wrapper. Its setting
 * is one interval in meters, with a minimum and a maximum. Every accessor passes a double straight
 * through JNI against the derived address, which delete sets to 0 after freeing the object if
 * owned.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

public class IResolutionSpatialProxy extends IScanResolutionProxy {
  /**
   * Kept apart from the base class copy, which holds the upcast address.
   */
  private long swigCPtr;

  public IResolutionSpatialProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiScannerJNI.IResolutionSpatialProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IResolutionSpatialProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiScannerJNI.delete_IResolutionSpatialProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return ((obj instanceof IResolutionSpatialProxy) && ((IResolutionSpatialProxy) obj).swigCPtr == swigCPtr);
  }

  public void finalize() {
    delete();
  }

  public double getIntervalInMeter() {
    return WelvavexSsiScannerJNI.IResolutionSpatialProxy_getIntervalInMeter(swigCPtr, this);
  }

  public double getResolutionMax() {
    return WelvavexSsiScannerJNI.IResolutionSpatialProxy_getResolutionMax(swigCPtr, this);
  }

  public double getResolutionMin() {
    return WelvavexSsiScannerJNI.IResolutionSpatialProxy_getResolutionMin(swigCPtr, this);
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public void setIntervalInMeter(double interval) {
    // The value is not checked against getResolutionMin or getResolutionMax here.
    WelvavexSsiScannerJNI.IResolutionSpatialProxy_setIntervalInMeter(swigCPtr, this, interval);
  }
}
