/*
 * Wraps a native list of calibration containers that is reached through JNI by the address in
 * swigCPtr. A caller either creates the list or adopts an existing one, then reads its size,
 * fetches elements by index and appends new ones. Each call passes the address and this wrapper to
 * the native side.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class CalibrationContainerVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public CalibrationContainerVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CalibrationContainerVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before the native free, and the address is zeroed afterwards, so a
        // second delete or the later finalize does nothing.
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_CalibrationContainerVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CalibrationContainerVector() {
    this(WelvavexSsiCommonJNI.new_CalibrationContainerVector(), true);
  }

  public long size() {
    return WelvavexSsiCommonJNI.CalibrationContainerVector_size(swigCPtr, this);
  }

  public ICalibrationContainerProxy get(int i) {
    long cPtr = WelvavexSsiCommonJNI.CalibrationContainerVector_get(swigCPtr, this, i);
    // A zero address becomes null. Any other address is wrapped without ownership, so deleting
    // that wrapper leaves the native element in place.
    return (cPtr == 0) ? null : new ICalibrationContainerProxy(cPtr, false);
  }

  public void add(ICalibrationContainerProxy value) {
    WelvavexSsiCommonJNI.CalibrationContainerVector_add(swigCPtr, this, ICalibrationContainerProxy.getCPtr(value), value);
  }

  public boolean equals(Object obj) {
    if (obj instanceof CalibrationContainerVector) {
      long otherCPtr = ((CalibrationContainerVector)obj).swigCPtr;
      return (otherCPtr == swigCPtr);
    }
    return false;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
