/*
 * Wraps a native magnetometer-alignment calibration result as a kind of calibration container. The
 * constructor passes the upcast pointer to the base class. The static getMagnetometerAlignment
 * turns a generic container into this type when the native side returns a non-zero pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

/**
* This interface represents a magnetometer alignment calibration result.
*/
public class IMagnetometerAlignmentProxy extends ICalibrationContainerProxy {
  private long swigCPtr;

  public IMagnetometerAlignmentProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IMagnetometerAlignmentProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IMagnetometerAlignmentProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IMagnetometerAlignmentProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
	 public boolean equals(Object obj) {
	  if( obj instanceof IMagnetometerAlignmentProxy) {
		  return ( (IMagnetometerAlignmentProxy)obj).swigCPtr==swigCPtr;
	  }
	  return false;
}

  @Override
	 public int hashCode() {
	  return (int)swigCPtr;
}
  
  public static IMagnetometerAlignmentProxy getMagnetometerAlignment(ICalibrationContainerProxy proxy) {
    long cPtr = WelvavexSsiCommonJNI.IMagnetometerAlignmentProxy_getMagnetometerAlignment(ICalibrationContainerProxy.getCPtr(proxy), proxy);
    // A zero pointer gives null. Any other pointer gets a wrapper with ownership false, so its
    // delete and finalize only zero pointers.
    return (cPtr == 0) ? null : new IMagnetometerAlignmentProxy(cPtr, false);
  }

}
