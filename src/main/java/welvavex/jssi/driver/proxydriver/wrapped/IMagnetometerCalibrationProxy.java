/*
 * Wraps native magnetometer calibration data as a kind of calibration container. Each instance
 * keeps two pointers: the upcast one in the base class and its own here. Delete clears its own
 * pointer before letting the base class clear the other.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

/**
* This class hides information about the magnetometer calibration data
*/
public class IMagnetometerCalibrationProxy extends ICalibrationContainerProxy {
  private long swigCPtr;

  public IMagnetometerCalibrationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IMagnetometerCalibrationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IMagnetometerCalibrationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IMagnetometerCalibrationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
	 public boolean equals(Object obj) {
	  if( obj instanceof IMagnetometerCalibrationProxy) {
		  return ( (IMagnetometerCalibrationProxy)obj).swigCPtr==swigCPtr;
	  }
	  return false;
}

  @Override
	 public int hashCode() {
	  return (int)swigCPtr;
}
  
  public static IMagnetometerCalibrationProxy getMagnetometerCalibration(ICalibrationContainerProxy proxy) {
    // Passes the container's base pointer, or 0 for null. A zero reply yields null, and any other
    // reply yields a non-owning wrapper.
    long cPtr = WelvavexSsiCommonJNI.IMagnetometerCalibrationProxy_getMagnetometerCalibration(ICalibrationContainerProxy.getCPtr(proxy), proxy);
    return (cPtr == 0) ? null : new IMagnetometerCalibrationProxy(cPtr, false);
  }

}
