/*
 * Wraps a native list of calibration parameter types through JNI. Elements cross the boundary as
 * integers: add stores value.swigValue(), and get maps the stored integer back with
 * CalibrationParameterTypeProxy.swigToEnum. A null value passed to add therefore throws
 * NullPointerException before any native call is made.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class CalibrationParameterTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public CalibrationParameterTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CalibrationParameterTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_CalibrationParameterTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CalibrationParameterTypeVector() {
    this(WelvavexSsiCommonJNI.new_CalibrationParameterTypeVector(), true);
  }

  public long size() {
    return WelvavexSsiCommonJNI.CalibrationParameterTypeVector_size(swigCPtr, this);
  }

  public CalibrationParameterTypeProxy get(int i) {
    return CalibrationParameterTypeProxy.swigToEnum(WelvavexSsiCommonJNI.CalibrationParameterTypeVector_get(swigCPtr, this, i));

  }

  public void add(CalibrationParameterTypeProxy value) {
    WelvavexSsiCommonJNI.CalibrationParameterTypeVector_add(swigCPtr, this, value.swigValue());
  }

  public boolean equals(Object obj) {
    if (obj instanceof CalibrationParameterTypeVector) {
      long otherCPtr = ((CalibrationParameterTypeVector)obj).swigCPtr;
      return (otherCPtr == swigCPtr);
    }
    return false;
  }

  public int hashCode() {
    // Only the low 32 bits of the address are kept; for example, 4294967312 becomes 16. Equal
    // addresses still give equal hashes, which matches equals.
    return (int)swigCPtr;
  }

}
